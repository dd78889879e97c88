/*
 * Acts as one of two composable content lambdas, chosen by kind. Kind 0 runs in a box scope: it
 * builds a dirty mask, skips when nothing changed, and otherwise draws payload, cast to String, as
 * a 16sp label placed with Alignment.Center through the scope. Any other kind runs in an animated
 * visibility scope and passes the current value of payload, cast to State of Int, to
 * PanelViews.show with 8dp top padding.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import material.TextComposables
import text.WeightRef
import theme.AppColors
import theme.AppFonts
import units.TextUnits
import widgets.PanelViews

/**
 * Kind 0 shows [payload] as a label inside an outlined container; any other kind shows the
 * panel of a [State] payload inside an animated visibility scope.
 */
class ContentLambda(@JvmField val kind: Int, @JvmField val payload: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as BoxScopeInstance
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When changed has neither bit of 6 set, the scope's state comes from the
                // composer: 4 is added if changedInstance reports a new scope instance, and 2
                // otherwise.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changedInstance(scope)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs bits 2 and 16 set and bit 1 clear; for example, changed 16 with
                // an unchanged scope gives dirty 18, which skips, while changed 0 gives dirty 2
                // and draws.
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val labelColor = AppColors.labelText
                    val labelWeight: WeightRef = WeightRef.labelWeight
                    val labelSize = TextUnits.sp(16)
                    val labelLineHeight = TextUnits.sp(24)
                    val fontFamily: FontFamily = AppFonts.mainFamily
                    val aligned: Modifier = scope.a(Modifier, Alignment.Center)
                    TextComposables.text(
                        payload as String, aligned, labelColor, labelSize, labelWeight, fontFamily, 0L, null,
                        labelLineHeight, 0, false, 0, 0, null, composer, 1772544, 6, 129936
                    )
                }
                return Unit
            }
            else -> {
                scopeArg as AnimatedVisibilityScope
                val composer = composerArg as Composer
                (changedArg as Number).toInt()
                // Reading value during composition subscribes this lambda to the state, so a new
                // value recomposes the panel.
                PanelViews.show(
                    (payload as State<Int>).value,
                    Modifier.padding(top = 8.dp),
                    composer,
                    48
                )
                return Unit
            }
        }
    }
}
