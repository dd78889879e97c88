/*
 * Redraws one StringResourceText when Compose restarts its group, from the arguments saved at its
 * last call.
 */
package app.billing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui.screen.StringResourceText

/** Recomposes StringResourceText with the arguments of its last call. */
class StringResourceUpdate(val stringId: Int, val changed: Int, val modifier: Modifier) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Adds the low bit to the saved flags before updateChangedFlags.
        StringResourceText(stringId, modifier, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
