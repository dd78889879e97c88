/* Compose UI's ComposeUiNode constructor (b) and setters: the modifier (c), the locals (d), the measure policy (e) and the key hash (f). */
package b1

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

object j_2 {
    @JvmField
    val b: () -> LayoutNode = ComposeUiNode.Constructor

    @JvmField
    val c: (LayoutNode, Any?) -> Unit = ComposeUiNode.SetModifier

    @JvmField
    val d: (LayoutNode, Any?) -> Unit = ComposeUiNode.SetResolvedCompositionLocals

    @JvmField
    val e: (LayoutNode, Any?) -> Unit = ComposeUiNode.SetMeasurePolicy

    @JvmField
    val f: (LayoutNode, Any?) -> Unit = ComposeUiNode.SetCompositeKeyHash
}
