/* Stand-in for Compose UI's focus-invalidation callbacks and the lookup of a focus target's node chain. */
package node

import androidx.compose.ui.node.NodeChain
import tree.NodeHolder

/** A modifier node told when it leaves its chain. */
interface NodeCallback {
    fun onDetach()
}

object NodeUtils {
    /** The chain of the layout node [holder] belongs to. */
    fun findChain(holder: NodeHolder): NodeChain? = holder.chain
}
