/*
 * Renders one calibration item as an icon chip inside an animated visibility scope. The colours
 * and the chip's selected flag come from the visible value given at construction. The click
 * callback is kept in the composer and rebuilt only when the view model or item changes, so
 * recompositions reuse the same handler.
 */
package ui.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.mivafen.CalibrationItem
import app.mivafen.MivaFenViewModel
import ui.components.IconChip
import ui.theme.ColorConstants

class AnimatedItemContent(val item: CalibrationItem, val visible: Boolean, val viewModel: MivaFenViewModel) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val item = item
        val visible = visible
        // Both colour choices follow the same flag: true pairs the accent with the accent
        // container, false pairs the foreground with the inactive container.
        val color0 = if (visible) ColorConstants.accent else ColorConstants.foreground
        val color1 = if (visible) ColorConstants.accentContainer else ColorConstants.inactiveContainer
        val modifier = Modifier.padding(top = 8.dp)
        val elevation = 12f
        composer.S(-1406724680)
        val inputsChanged = composer.i(viewModel) or composer.g(item)
        var callback = composer.H()
        // A new callback is built when the view model or item differs from the last pass or
        // nothing is stored yet; otherwise the stored one is cast back and reused.
        if (inputsChanged || callback === Composer.Empty) {
            callback = ItemToggleCallback(viewModel, item, 0)
            composer.d0(callback)
        }
        val onClick = callback as () -> Unit
        composer.p(false)
        IconChip(
            item.title,
            onClick,
            modifier,
            0.0f,
            elevation,
            color1,
            color0,
            null,
            0L,
            0L,
            null,
            0.0f,
            visible,
            null,
            0L,
            composer,
            24960,
            0,
            28552
        )
    }
}
