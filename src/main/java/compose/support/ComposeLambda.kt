package compose.support

import C.p_2

import m6.A_2

import n0.i0_2
import n0.m0_2

/**
 * Constructor picks the behaviour: kind 0 composes with flag and action, kind 1 draws using colors
 * picked by flag.
 */
class ComposeLambda : (Any?, Any?) -> Any? {
    private val kind: Int
    private val target: Any?
    private val flag: Boolean

    constructor(colors: i0_2, flag: Boolean) {
        kind = 1
        target = colors
        this.flag = flag
    }

    constructor(flag: Boolean, action: Function0<*>, changed: Int) {
        kind = 0
        this.flag = flag
        target = action
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = A_2.a
        when (kind) {
            0 -> {
                val composer = p1 as q0.o_2
                val changed = q0.b_2.y(1)
                p_2.a(flag, target as Function0<*>, composer, changed)
                return unit
            }
            else -> {
                val drawScope = p1 as L0.d_2
                val center = (p2 as I0.b_2).a
                // Third argument is half of the converted size, so a value of 24 gives 12.
                L0.d_2.D(drawScope, (target as i0_2).a(flag, true), drawScope.u(m0_2.b) / 2.0f, center, null, 120)
                return unit
            }
        }
    }
}
