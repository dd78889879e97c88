/*
 * Compose UI graphics on colours packed in a Long: r_2 holds Color's constants and copy and boxes a
 * packed colour, H_2 makes a radial gradient and l_2 a tint filter.
 */
package J0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape

object r_2 {
    operator fun invoke(value: Long): Color = Color(value)

    /** White, the colour of the paywall's titles. */
    @JvmField
    val c: Long = Color.White.value

    @JvmField
    val f: Long = Color.Transparent.value

    /** Color.copy(alpha) of a packed colour. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color).copy(alpha).value
}

/** RadialGradient(colors, center, radius). */
fun H_2(colors: List<Color>, center: Long, radius: Float): Brush = Brush("radialGradient$colors at ${Offset(center)} r=$radius")

/** BlendModeColorFilter(color, blendMode): a tint of [color]. */
fun l_2(blendMode: Int, color: Long): ColorFilter = ColorFilter.tint(Color(color))
