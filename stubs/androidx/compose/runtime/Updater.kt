/* Stand-in for Compose's Updater.set: hands a value to a node setter with the node being built; nodes are new every pass. */
package androidx.compose.runtime

import androidx.compose.ui.node.LayoutNode

object Updater {
    /**
     * Always calls setter; Compose applies only a changed value.
     */
    fun set(value: Any?, composer: Composer, setter: (LayoutNode, Any?) -> Unit) = setter(composer.currentNode, value)
}
