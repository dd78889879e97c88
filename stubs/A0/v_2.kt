/* Compose UI's inlined composite-key-hash update under its R8 name. */
package A0

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode

object v_2 {
    @JvmStatic
    fun s(compositeKeyHash: Int, composer: Composer, value: Int, setter: (LayoutNode, Any?) -> Unit) {
        setter(composer.currentNode, value)
    }
}
