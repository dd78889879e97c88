/*
 * Compose UI graphics under their R8 names. Colours are passed packed in a Long: r_2 holds the
 * Color constants and copy, and makes a boxed Color of a packed one.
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

    /** The colour of the paywall's titles; White is read from their use, not from the names. */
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
