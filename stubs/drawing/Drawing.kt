/*
 * Compose's drawing pieces for the laser drawings and the drag shadow: a Stroke made with a mask of
 * the defaulted arguments, and Compose's CanvasDrawScope (DrawingScope) with its draw parameters
 * (DrawParams), whose draw calls go to the canvas its parameters name, at their density and packed
 * size.
 */
package drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.LayoutDirection
import graphics.CanvasDrawScope
import unit.DensityHolder

/** Stroke(width, miter, cap, join) with the bits of [mask] set for the arguments left to their defaults. */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke =
    Stroke(if (mask and 1 != 0) 0f else width, if (mask and 2 != 0) 4f else miter)

class DrawParams(
    @JvmField var density: DensityHolder,
    @JvmField var layoutDirection: LayoutDirection,
    @JvmField var canvas: graphics.DrawScope,
    @JvmField var size: Long
)

class DrawingScope private constructor(@JvmField val params: DrawParams) :
    DrawScope(Size.Zero, 1f, { params.canvas.record(it) }) {

    constructor() : this(DrawParams(DefaultDensity, LayoutDirection.Ltr, CanvasDrawScope(), 0L))

    override val size: Size
        get() = Size(Float.fromBits((params.size shr 32).toInt()), Float.fromBits(params.size.toInt()))

    override val density: Float
        get() = params.density.density

    private object DefaultDensity : DensityHolder {
        override val density = 1f
    }
}
