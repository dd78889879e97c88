/*
 * Stand-in for Compose UI graphics: colours, brushes, shapes, paints, paths and the canvas they
 * draw on. Drawing only records what would be drawn.
 */
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

@JvmInline
value class Color(val value: Long) {
    val alpha: Float get() = ((value ushr 24) and 0xFF) / 255f

    /**
     * Truncates: alpha 0.5f gives 127, where Compose rounds to 128.
     */
    fun copy(alpha: Float): Color = Color((value and 0xFFFFFFL) or ((alpha * 255f).toLong().coerceIn(0L, 255L) shl 24))

    override fun toString() = if (this == Unspecified) "Unspecified" else "#%08X".format(value and 0xFFFFFFFFL)

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10L)
    }
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color((alpha.toLong() shl 24) or (red.toLong() shl 16) or (green.toLong() shl 8) or blue.toLong())

fun Color.toArgb(): Int = value.toInt()

/** A fill: one colour or a gradient of several. */
open class Brush(val description: String) {
    override fun toString() = description

    companion object {
        fun verticalGradient(colors: List<Color>): Brush = Brush("verticalGradient$colors")
        fun radialGradient(colors: List<Color>): Brush = Brush("radialGradient$colors")
        fun horizontalGradient(colors: List<Color>): Brush = Brush("horizontalGradient$colors")
    }
}

interface Shape {
    /** createOutline: the outline at [size] (packed); a rectangle unless a shape says otherwise. */
    fun f(size: Long, direction: LayoutDirection, density: Density): Outline = Outline.Rectangle(Rect(Offset.Zero, Size(size)))
}

object RectangleShape : Shape {
    override fun toString() = "RectangleShape"
}

open class ColorFilter(val description: String) {
    companion object {
        fun tint(color: Color): ColorFilter = ColorFilter("tint $color")
    }
}

enum class PaintingStyle { Fill, Stroke }

class Paint {
    var color: Color = Color.Black
    var style: PaintingStyle = PaintingStyle.Fill
    var strokeWidth: Float = 0f
}

/** A path; it keeps a description of what was added to it. */
class Path {
    val parts = ArrayList<String>()

    fun moveTo(x: Float, y: Float) { parts.add("moveTo($x, $y)") }
    fun lineTo(x: Float, y: Float) { parts.add("lineTo($x, $y)") }
    fun addArc(oval: Rect, startAngleDegrees: Float, sweepAngleDegrees: Float) { parts.add("arc($oval, $startAngleDegrees, $sweepAngleDegrees)") }
    fun close() { parts.add("close") }
    fun reset() { parts.clear() }

    override fun toString() = parts.joinToString(" ")
}

class PathEffect(val description: String)

/** The Compose path effect of a platform one; it only says whether it dashes. */
fun android.graphics.PathEffect.asComposePathEffect(): PathEffect =
    PathEffect(if (this is android.graphics.DashPathEffect) "dash" else "$this")

/** Records the calls made on it in [record]. */
class Canvas(private val record: (String) -> Unit) {
    fun drawPath(path: Path, paint: Paint) = record("path $path ${paint.color}")
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) =
        record("roundRect($left, $top, $right, $bottom) ${paint.color}")
    fun drawCircle(center: Offset, radius: Float, paint: Paint) = record("circle $center r=$radius ${paint.color}")
    /**
     * These four do nothing; Compose's canvas transforms later draws.
     */
    fun save() {}
    fun restore() {}
    fun translate(dx: Float, dy: Float) {}
    fun rotate(degrees: Float) {}
}

/** A bitmap image a composable shows or a layer snapshot gives. */
class ImageBitmap(val bitmap: Bitmap)

fun ImageBitmap.asAndroidBitmap(): Bitmap = bitmap

fun Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)
