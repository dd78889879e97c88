/*
 * Stand-in for Compose UI's ComposeUiNode constructor and setters under invented names (NodeOps,
 * UiNodeOps): they make and fill the stand-in's plain LayoutNode. A measure policy names the kind of
 * node it lays out; the locals and the key hash have nothing to set on a plain node.
 */
package node

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import layout.LayoutPolicy
import tree.NodeChain
import tree.NodeHolder

typealias NodeFactory = () -> LayoutNode
typealias NodeSetter = (LayoutNode, Any?) -> Unit

object NodeOps {
    val factory: NodeFactory = { LayoutNode() }
    val setPolicy: NodeSetter = { node, policy -> if (policy is LayoutPolicy) node.kind = policy.kind }
    val setLocals: NodeSetter = { _, _ -> }
    val setKeyHash: NodeSetter = { _, _ -> }
    val setModifier: NodeSetter = { node, modifier -> node.modifier = modifier as Modifier }

    // The UiNodeOps spelling.
    val setMeasurePolicy: NodeSetter get() = setPolicy
    val setCompositeKeyHash: NodeSetter get() = setKeyHash
}

typealias UiNodeOps = NodeOps

/** A modifier node told when it leaves its chain. */
interface NodeCallback {
    fun onDetach()
}

object NodeUtils {
    /** The chain of the layout node [holder] belongs to. */
    fun findChain(holder: NodeHolder): NodeChain? = holder.chain
}
