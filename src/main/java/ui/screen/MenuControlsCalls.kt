package ui.screen

import C0.m_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.mivafen.MivaFenViewModel
import q0.o_2

/** BorderedBox as source-form composables call it: in the running composition, its flags unknown. */
@Composable
fun BorderedBox() = BorderedBox(0, currentComposer)

/** AnimatedIndicator as source-form composables call it; with unknown flags it takes its default modifier and colour. */
@Composable
fun AnimatedIndicator(modifier: m_2?, color: Long, verticalLine: Boolean, horizontalLine: Boolean) =
    AnimatedIndicator(modifier ?: Modifier, color, verticalLine, horizontalLine, currentComposer, 0)

/** Recomposes AnimatedIndicator with the arguments of its last call. */
class AnimatedIndicatorUpdate(
    val modifier: m_2,
    val color: Long,
    val verticalLine: Boolean,
    val horizontalLine: Boolean,
    val changed: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        AnimatedIndicator(modifier, color, verticalLine, horizontalLine, composer as o_2, q0.b_2.y(changed or 1))
        return Unit
    }
}

/** Recomposes ControlsMenu with the arguments of its last call. */
class ControlsMenuUpdate(val viewModel: MivaFenViewModel, val modifier: m_2, val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ControlsMenu(viewModel, modifier, composer as o_2, q0.b_2.y(changed or 1))
        return Unit
    }
}
