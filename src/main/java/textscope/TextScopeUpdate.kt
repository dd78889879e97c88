package textscope

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.paywall.ui.LabelText

/**
 * The restart lambda of the paywall's LabelText, as ComposeSlotAction kind 3 is. Only kind 3 is
 * made.
 */
class TextScopeUpdate(
    @JvmField val changed: Int,
    @JvmField val kind: Int,
    @JvmField val text: String,
    @JvmField val modifier: Modifier,
) : (Composer, Int) -> Unit {
    /**
     * Reuses the saved flags with bit 0 set, which forces LabelText to recompose. The incoming
     * flags are ignored.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        LabelText(text, modifier, composer, updateChangedFlags(changed or 1))
    }
}
