/* Compose UI's composite key hash update of the node being built (a plain node keeps nothing of it). */
package A0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.LayoutNode

object v_2 {
    @JvmStatic
    fun s(compositeKeyHash: Int, composer: Composer, value: Int, setter: (LayoutNode, Any?) -> Unit) = Updater.set(value, composer, setter)
}
