package app.compose

import animation.VisibilityScope
import material.TextComposables
import platform.TextUnits
import runtime.UiComposer
import state.PanelState
import text.FontFamilyRef
import text.WeightRef
import theme.AppColors
import theme.AppFonts
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier
import widgets.PanelViews

/**
 * Kind 0 shows [payload] as a label inside an outlined container; any other kind shows the
 * panel of a [PanelState] payload inside an animated visibility scope.
 */
class ContentLambda(@JvmField val kind: Int, @JvmField val payload: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = scopeArg as androidx.compose.foundation.layout.a_2
                val composer = composerArg as UiComposer
                val changed = (changedArg as Number).toInt()
                // If the caller gave no change bits for the scope, they are worked out here: 4 if
                // the scope changed, 2 if not.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changedInstance(scope)) 4 else 2)
                } else {
                    changed
                }
                // 18 means no parameters changed, so with skipping allowed the label is not
                // re-emitted.
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val labelColor = AppColors.labelText
                    val labelWeight: WeightRef = WeightRef.labelWeight
                    val labelSize = TextUnits.sp(16)
                    val labelLineHeight = TextUnits.sp(24)
                    val fontFamily: FontFamilyRef = AppFonts.mainFamily
                    val aligned: UiModifier = scope.a(EmptyModifier.INSTANCE, Alignments.boxAlignment)
                    TextComposables.text(
                        payload as String, aligned, labelColor, labelSize, labelWeight, fontFamily, 0L, null,
                        labelLineHeight, 0, false, 0, 0, null, composer, 1772544, 6, 129936
                    )
                }
                return Unit
            }
            else -> {
                scopeArg as VisibilityScope
                val composer = composerArg as UiComposer
                (changedArg as Number).toInt()
                PanelViews.show(
                    (payload as PanelState).value,
                    androidx.compose.foundation.layout.b_2.g(EmptyModifier.INSTANCE, 0.0f, 8f, 0.0f, 0.0f, 13),
                    composer,
                    48
                )
                return Unit
            }
        }
    }
}
