/*
 * Stand-in for Compose's DrawScope: each draw call records a one-line description on the node that
 * draws; transforms only shift what later calls report.
 */
package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats

sealed class DrawStyle

object Fill : DrawStyle()

class Stroke(val width: Float = 0f, val miter: Float = 4f, val pathEffect: PathEffect? = null) : DrawStyle() {
    override fun toString() = "stroke $width"
}

/** Moves what later draw calls of its scope report. */
interface DrawTransform {
    fun translate(left: Float, top: Float)
    fun rotate(degrees: Float)
    fun scale(scaleX: Float, scaleY: Float)
}

class DrawContext(val size: Size, val canvas: Canvas, val transform: DrawTransform) {
    /** The canvas. */
    fun A(): Canvas = canvas
}

open class DrawScope(
    open val size: Size,
    override val density: Float,
    private val record: (String) -> Unit
) : Density {
    /**
     * Always Ltr here; Compose gives the layout's own direction.
     */
    val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr
    val center: Offset get() = Offset(size.width / 2f, size.height / 2f)
    val drawContext: DrawContext get() = DrawContext(size, canvas, transform)

    private val canvas = Canvas { record(it) }
    private var offsetX = 0f
    private var offsetY = 0f
    private var rotation = 0f

    private val transform = object : DrawTransform {
        override fun translate(left: Float, top: Float) {
            offsetX += left
            offsetY += top
        }

        override fun rotate(degrees: Float) {
            rotation += degrees
        }

        // Ignored, so later calls report unscaled positions; Compose scales them.
        override fun scale(scaleX: Float, scaleY: Float) {}
    }

    // The long forms the laser drawing uses: sizes and offsets packed in a Long, float bits high and low.
    fun dpToPx(dp: Float): Float = dp * density
    fun packedSize(): Long = c()
    fun center(): Long = N()
    fun drawContext(): DrawContext = drawContext

    private fun at(offset: Offset): String = "(${offset.x + offsetX}, ${offset.y + offsetY})"

    private fun styled(style: DrawStyle): String = if (style is Stroke) " ${style}" else ""

    private fun turned(): String = if (rotation != 0f) " rotated $rotation" else ""

    /**
     * alpha is ignored by every draw call here; Compose applies it to the colour or brush.
     */
    fun drawCircle(color: Color, radius: Float = size.minDimension / 2f, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill) =
        record("circle ${at(center)} r=$radius $color${styled(style)}${turned()}")

    fun drawCircle(brush: Brush, radius: Float = size.minDimension / 2f, center: Offset = this.center, alpha: Float = 1f, style: DrawStyle = Fill) =
        record("circle ${at(center)} r=$radius $brush${styled(style)}${turned()}")

    fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float = 0f, pathEffect: PathEffect? = null, alpha: Float = 1f) =
        record("line ${at(start)}-${at(end)} $color w=$strokeWidth${if (pathEffect != null) " dashed" else ""}${turned()}")

    fun drawRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) =
        record("rect ${at(topLeft)} ${size.width}x${size.height} $color${styled(style)}")

    fun drawRect(brush: Brush, topLeft: Offset = Offset.Zero, size: Size = this.size, alpha: Float = 1f, style: DrawStyle = Fill) =
        record("rect ${at(topLeft)} ${size.width}x${size.height} $brush${styled(style)}")

    fun drawRoundRect(color: Color, topLeft: Offset = Offset.Zero, size: Size = this.size, cornerRadius: CornerRadius = CornerRadius.Zero, style: DrawStyle = Fill, alpha: Float = 1f) =
        record("roundRect ${at(topLeft)} ${size.width}x${size.height} $color${styled(style)}")

    fun drawPath(path: Path, color: Color, alpha: Float = 1f, style: DrawStyle = Fill) =
        record("path $path $color${styled(style)}")

    /** Records a text label drawn at [topLeft]. */
    fun drawText(text: String, topLeft: Offset, color: Color) = record("text \"$text\" ${at(topLeft)} $color")

    /** Records an image drawn at [topLeft]. */
    fun drawImage(image: ImageBitmap, topLeft: Offset) = record("image ${image.bitmap.width}x${image.bitmap.height} ${at(topLeft)}${turned()}")

    fun translate(left: Float, top: Float, block: DrawScope.() -> Unit) {
        offsetX += left
        offsetY += top
        try {
            block()
        } finally {
            offsetX -= left
            offsetY -= top
        }
    }

    /**
     * pivot is ignored and no point is turned; only the summed angle shows in what is recorded.
     */
    fun rotate(degrees: Float, pivot: Offset = center, block: DrawScope.() -> Unit) {
        rotation += degrees
        try {
            block()
        } finally {
            rotation -= degrees
        }
    }

    // ---- short forms: the packed size and centre, dp to px, px to dp, the draw context and a brush
    // circle; sizes, offsets and colours come packed in a Long ----

    fun c(): Long = size.packedValue
    fun N(): Long = packFloats(center.x, center.y)
    fun u(dp: Float): Float = dp * density
    fun u(dp: Int): Float = dp * density
    fun o0(px: Float): Float = px / density
    fun z(): DrawContext = drawContext
    fun l0(brush: Brush, radius: Float, center: Long) = drawCircle(brush, radius, Offset(center))

    companion object {
        /** drawCircle with its defaults: [mask] bit 1 leaves the radius, bit 2 the centre and bit 4 the style to the default. */
        fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
            scope.drawCircle(
                Color(color),
                if (mask and 2 != 0) scope.size.minDimension / 2f else radius,
                if (mask and 4 != 0) scope.center else Offset(center),
                style = if (mask and 16 != 0) Fill else style ?: Fill
            )

        /** drawLine with its defaults: [mask] bit 3 leaves the stroke width to the default, bit 5 the path effect. */
        @JvmStatic
        fun R(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: PathEffect?, cap: Int, mask: Int) =
            scope.drawLine(
                Color(color),
                Offset(start),
                Offset(end),
                if (mask and 8 != 0) 0f else strokeWidth,
                if (mask and 32 != 0) null else pathEffect
            )
    }
}

inline fun DrawScope.translate(left: Float = 0f, top: Float = 0f, noinline block: DrawScope.() -> Unit) = translate(left, top, block)

inline fun DrawScope.rotate(degrees: Float, pivot: Offset = center, noinline block: DrawScope.() -> Unit) = rotate(degrees, pivot, block)
