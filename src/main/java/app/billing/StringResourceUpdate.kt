package app.billing

import C0.m_2
import q0.o_2
import ui.screen.StringResourceText

/** Recomposes StringResourceText with the arguments of its last call. */
class StringResourceUpdate(val stringId: Int, val changed: Int, val modifier: m_2) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        StringResourceText(stringId, modifier, composer as o_2, q0.b_2.y(changed or 1))
        return Unit
    }
}
