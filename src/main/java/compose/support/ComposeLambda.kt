package compose.support

import C.p_2

import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Two-argument function whose behaviour depends on the constructor used: the Function0 constructor
 * sets kind 0 and renders content through p_2.a with the given flag, while the SliderColors
 * constructor sets kind 1 and draws a circle.
 */
class ComposeLambda : (Any?, Any?) -> Any? {
    private val kind: Int
    private val target: Any?
    private val flag: Boolean

    constructor(colors: SliderColors, flag: Boolean) {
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
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = updateChangedFlags(1)
                p_2.a(flag, target as Function0<*>, composer, changed)
                return unit
            }
            else -> {
                val drawScope = p1 as DrawScope
                val center = (p2 as Offset).packedValue
                // The circle is centred on the Offset unpacked from p2, coloured by
                // trackColor(flag, true), with a radius of half what u returns for the stop
                // indicator size.
                drawScope.drawCircle((target as SliderColors).trackColor(flag, true), drawScope.u(SliderDefaults.TrackStopIndicatorSize.value) / 2.0f, Offset(center))
                return unit
            }
        }
    }
}
