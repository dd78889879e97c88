/*
 * Compose UI graphics on colours packed in a Long: r_2 boxes a packed colour and holds Color.Transparent
 * and Color.copy, H_2 makes a radial gradient.
 */
package J0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object r_2 {
    operator fun invoke(value: Long): Color = Color(value)

    @JvmField
    val f: Long = Color.Transparent.value

    /** Color.copy(alpha) of a packed colour. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color).copy(alpha).value
}

/** RadialGradient(colors, center, radius). */
fun H_2(colors: List<Color>, center: Long, radius: Float): Brush = Brush("radialGradient$colors at ${Offset(center)} r=$radius")
