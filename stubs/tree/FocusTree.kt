/*
 * Stand-in for Compose UI's focus bookkeeping: the focus-invalidation manager (ViewTreeNode), the
 * focus owner (ViewModelHolder), focus target nodes (NodeHolder) and the node chains of their layout
 * nodes. Plain holders; nothing in the stand-in sets them up.
 */
package tree

import androidx.compose.ui.node.NodeChain
import app.combinator.Node
import java.util.concurrent.atomic.AtomicReference
import node.NodeCallback

enum class LifecycleState { Active, ActiveParent, Captured, Inactive }

/** A focus target: its focus state, its coordinator and the chain it sits in. */
open class NodeHolder : Node() {
    var coordinator: Node = this
    var chain: NodeChain? = null
    var state: LifecycleState = LifecycleState.Inactive

    fun currentState(): LifecycleState = state

    open fun onAttachNode() {
        isAttached = true
    }

    open fun onDetachNode() {
        isAttached = false
    }
}

/** A set laid out as Compose's ScatterSet: slots in [elements], one metadata byte a slot (below 0x80 when full). */
class CallbackSet {
    private val items = LinkedHashSet<NodeCallback>()

    fun add(callback: NodeCallback) = items.add(callback)

    operator fun contains(callback: NodeCallback): Boolean = callback in items

    fun clear() = items.clear()

    /** Groups of eight slots, the last one holding seven, so that there is always an empty slot. */
    private val capacity: Int get() = (items.size + 8) / 8 * 8 - 1

    /**
     * Items fill the first slots in insertion order, unlike Compose's ScatterSet, which places
     * each by its hash.
     */
    val elements: Array<Any?>
        get() = arrayOfNulls<Any?>(capacity).also { slots -> items.forEachIndexed { i, item -> slots[i] = item } }

    val metadata: LongArray
        get() {
            val words = LongArray((capacity + 1) / 8 + 1) { -9187201950435737472L }
            for (i in items.indices) words[i / 8] = words[i / 8] and (0xFFL shl (8 * (i % 8))).inv()
            return words
        }
}

/** The focus-invalidation manager: the targets and callbacks to visit once [onCompleted] is due. */
class ViewTreeNode(val onCompleted: () -> Unit) {
    val holderRef = AtomicReference<NodeHolder?>()
    val holders = LinkedHashSet<NodeHolder>()
    val callbacks = CallbackSet()
    var isScheduled = false
}

/** The focus owner: its root target, the active one, and what clearing focus does. */
class ViewModelHolder(val rootNode: NodeHolder, val onClear: () -> Unit) {
    var activeNode: NodeHolder? = null
}
