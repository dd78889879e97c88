/* Compose UI's node constructor and setters (ComposeUiNode) under their R8 names, writing on the stand-in's LayoutNode. */
package b1

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.LayoutNode

object j_2 {
    @JvmField
    val b: () -> LayoutNode = { LayoutNode() }

    @JvmField
    val c: (LayoutNode, Any?) -> Unit = { node, modifier -> node.modifier = modifier as Modifier }

    /** The resolved composition locals: the node keeps nothing of them. */
    @JvmField
    val d: (LayoutNode, Any?) -> Unit = { _, _ -> }

    @JvmField
    val e: (LayoutNode, Any?) -> Unit = { node, policy -> node.kind = (policy as MeasurePolicy).kind }

    /** The composite key hash: the node keeps nothing of it. */
    @JvmField
    val f: (LayoutNode, Any?) -> Unit = { _, _ -> }
}
