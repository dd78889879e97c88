/*
 * Compose runtime helpers as ActionSheetContent and the ads adapter call them: Updater.set on the
 * node being built, the Empty slot marker and updateChangedFlags.
 */
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.LayoutNode

/** Updater.set. */
object Updaters {
    fun set(value: Any?, composer: Composer, setter: (LayoutNode, Any?) -> Unit) = Updater.set(value, composer, setter)
}

object RememberSentinel {
    /** Composer.Empty, the value of a slot nothing has been remembered in yet. */
    val EMPTY: Any = Composer.Empty
}

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = updateChangedFlags(flags)
}
