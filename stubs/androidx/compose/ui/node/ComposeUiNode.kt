/*
 * Stand-in for Compose UI's ComposeUiNode: the constructor and the setters that an emitted layout
 * node is made and filled with. A measure policy names the kind of node it lays out; the resolved
 * locals and the composite key hash have nothing to set on a plain node.
 */
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

interface ComposeUiNode {
    companion object {
        val Constructor: () -> LayoutNode = { LayoutNode() }
        val SetMeasurePolicy: (LayoutNode, Any?) -> Unit = { node, policy -> if (policy is MeasurePolicy) node.kind = policy.kind }
        /**
         * Compose stores both on the node; these two drop them.
         */
        val SetResolvedCompositionLocals: (LayoutNode, Any?) -> Unit = { _, _ -> }
        val SetModifier: (LayoutNode, Any?) -> Unit = { node, modifier -> node.modifier = modifier as Modifier }
        val SetCompositeKeyHash: (LayoutNode, Any?) -> Unit = { _, _ -> }
    }
}
