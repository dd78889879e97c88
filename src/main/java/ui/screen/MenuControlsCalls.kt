package ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.mivafen.MivaFenViewModel

/** BorderedBox as source-form composables call it: in the running composition, its flags unknown. */
@Composable
fun BorderedBox() = BorderedBox(0, currentComposer)

/** AnimatedIndicator as source-form composables call it; with unknown flags it takes its default modifier and colour. */
@Composable
fun AnimatedIndicator(modifier: Modifier?, color: Long, verticalLine: Boolean, horizontalLine: Boolean) =
    AnimatedIndicator(modifier ?: Modifier, color, verticalLine, horizontalLine, currentComposer, 0)

/** Recomposes AnimatedIndicator with the arguments of its last call. */
class AnimatedIndicatorUpdate(
    val modifier: Modifier,
    val color: Long,
    val verticalLine: Boolean,
    val horizontalLine: Boolean,
    val changed: Int
) : (Any?, Any?) -> Any? {
    // The composer arrives untyped; the cast fails for anything but a Composer.
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The saved flags with bit 0 set force AnimatedIndicator to recompose. The incoming flags
        // are ignored.
        AnimatedIndicator(modifier, color, verticalLine, horizontalLine, composer as Composer, updateChangedFlags(changed or 1))
        // Returns Unit to fit the (Any?, Any?) -> Any? shape.
        return Unit
    }
}

/** Recomposes ControlsMenu with the arguments of its last call. */
class ControlsMenuUpdate(val viewModel: MivaFenViewModel, val modifier: Modifier, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // Same rule as above: the saved flags with bit 0 set, and kind is not read.
        ControlsMenu(viewModel, modifier, composer as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}
