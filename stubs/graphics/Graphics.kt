/*
 * Compose UI graphics as the app's cards, sheets and drag shadow use them: colours as packed longs,
 * a gradient brush, a tint filter, the rectangle shape, and the Canvas that a drag shadow draws
 * through (DrawScope here is Compose's Canvas, CanvasDrawScope its Android implementation).
 */
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorValues {
    val actionTint: Long = Color.White.value
    val rippleTint: Long = Color.White.value
    val unset: Long = Color.Unspecified.value

    fun same(a: Long, b: Long): Boolean = a == b
}

/** A linear gradient from top to bottom through [colors]. */
class GradientBrush(colors: List<*>) : Brush("verticalGradient$colors")

class TintColorFilter(val blendMode: Int, color: Long) : ColorFilter("tint ${Color(color)}")

object Shapes {
    val rectangle: Shape = RectangleShape
}

/** A canvas that draw calls are recorded on. */
interface DrawScope {
    fun record(description: String)
}

/** The canvas over an Android canvas: it keeps the descriptions of what was drawn on it. */
class CanvasDrawScope : DrawScope {
    @JvmField
    var canvas: android.graphics.Canvas? = null
    val drawings = ArrayList<String>()

    override fun record(description: String) {
        drawings.add(description)
    }

    fun save() {
        canvas?.save()
    }

    fun restore() {
        canvas?.restore()
    }
}

object CanvasHolder {
    @JvmField
    val canvas = android.graphics.Canvas()
}
