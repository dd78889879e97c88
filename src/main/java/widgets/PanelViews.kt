package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.screen.StringResourceText

/** The laser screen's status message, which ContentLambda shows: MenuControls' StringResourceText. */
object PanelViews {
    /**
     * Forwards all four arguments unchanged, the flags included.
     */
    fun show(stringId: Int, modifier: Modifier, composer: Composer, changed: Int) = StringResourceText(stringId, modifier, composer, changed)
}
