/*
 * Turns a modifier into a clickable one whose clicks go through a ThrottledAction. Three values
 * are remembered in separate keyed groups: a LongState for the last click, the action, and an
 * interaction tracker. The LongState and the tracker are created only on the first composition, so
 * they persist across recompositions.
 */
package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.Modifier
import app.runtime.LongState
import dimension.DpValues
import graphics.ColorValues
import interaction.InteractionTracker
import material.RippleDefaults
import material.RippleSpec

/**
 * Composed modifier that makes its receiver clickable with a ripple; clicks go through a
 * remembered [ClickAction] built from [interval], [onClick] and the last click state.
 */
class ColorRippleModifier(
    @JvmField val interval: Long,
    @JvmField val onClick: () -> Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(modifierArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = modifierArg as Modifier
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        composer.startGroup(637618825)
        composer.startGroup(-1176417894)
        // Composer.Empty marks a slot with nothing remembered yet, so the LongState starts at 0
        // only once.
        var lastClickSlot = composer.rememberedValue()
        val empty: Any = Composer.Empty
        if (lastClickSlot == empty) {
            lastClickSlot = LongState(0L)
            composer.updateRememberedValue(lastClickSlot)
        }
        val lastClick = lastClickSlot as LongState
        composer.endGroup(false)
        composer.startGroup(-1176415273)
        val window = interval
        val intervalChanged = composer.changedValue(window)
        val callback = onClick
        val invalid = intervalChanged or composer.changedInstance(callback)
        var actionSlot = composer.rememberedValue()
        // The action is rebuilt when the interval or the onClick instance changes, and it reuses
        // the same lastClick, so throttling carries over to the new action.
        if (invalid || actionSlot == empty) {
            actionSlot = ThrottledAction(window, callback, lastClick)
            composer.updateRememberedValue(actionSlot)
        }
        val clickAction = actionSlot as Function0<*>
        composer.endGroup(false)
        val rippleTint = ColorValues.rippleTint
        val rippleLocal: CompositionLocal<*> = RippleDefaults.localConfig
        val ripple: RippleSpec =
            if (DpValues.same(Float.NaN, Float.NaN) && ColorValues.same(rippleTint, ColorValues.unset)) {
                RippleDefaults.defaultRipple
            } else {
                RippleSpec(true, rippleTint)
            }
        composer.startGroup(-1176404514)
        var sourceSlot = composer.rememberedValue()
        if (sourceSlot == empty) {
            sourceSlot = InteractionTracker()
            composer.updateRememberedValue(sourceSlot)
        }
        val interactionSource = sourceSlot as InteractionTracker
        composer.endGroup(false)
        // The remembered tracker is passed so interaction state persists across recompositions;
        // the clickable is always enabled.
        val result: Modifier = modifier.clickable(interactionSource, ripple, true) { clickAction() }
        composer.endGroup(false)
        return result
    }
}
