package widgets

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.screen.StringResourceText

/** The status message of the laser screen under the name ContentLambda uses: MenuControls' StringResourceText. */
object PanelViews {
    fun show(stringId: Int, modifier: Modifier, composer: Composer, changed: Int) = StringResourceText(stringId, modifier, composer, changed)
}
