package compose.support

import C.p_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import m6.A_2

import n0.i0_2
import n0.m0_2

/**
 * Constructor picks the behaviour: kind 0 composes with flag and action, kind 1 draws using colors
 * picked by flag.
 */
class ComposeLambda : z6.d_2 {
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
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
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
