/*
 * Draws dashed guide lines through the centre of the drawing area, or a small crosshair with no
 * path effect when neither line is requested. The area's two extents are unpacked from a single
 * packed value and halved to find the centre. Every point passed to the R calls is packed back
 * into one Long, with its first coordinate in the high 32 bits and its second in the low 32 bits.
 * The colour and the choice of lines are fixed at construction, so changing them needs a new
 * instance.
 */
package ui.screen

import androidx.compose.ui.graphics.drawscope.DrawScope
import ui.theme.ColorConstants

class DividerLinesDrawer(val color: Long, val verticalLine: Boolean, val horizontalLine: Boolean) :
    (DrawScope) -> Unit {
    override fun invoke(drawScope0: DrawScope) {
        val drawScope = drawScope0
        // The packed value from c() is split into two floats: the high 32 bits give f and the low
        // 32 bits give f2, which serve below as the horizontal and vertical extents.
        val f = java.lang.Float.intBitsToFloat(
            (drawScope.c() shr 32).toInt()
        )
        val f2 = java.lang.Float.intBitsToFloat(
            (drawScope.c() and 0xFFFFFFFFL).toInt()
        )
        // Halving gives the centre; for extents 400 by 300, f1 is 200 and f3 is 150, so the
        // vertical line runs from (200, 0) to (200, 300) and the horizontal one from (0, 150) to
        // (400, 150).
        val f1 = f / 2.0f
        val f3 = f2 / 2.0f
        val verticalLine = verticalLine
        val color = color
        if (verticalLine) {
            DrawScope.R(
                drawScope,
                color,
                (java.lang.Float.floatToRawIntBits(f1)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                    0.0f
                )
                    .toLong() and 0xFFFFFFFFL),
                (java.lang.Float.floatToRawIntBits(f1)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f2)
                    .toLong() and 0xFFFFFFFFL),
                0.0f,
                createDashEffect(drawScope, f1),
                0,
                472
            )
        }
        val horizontalLine = horizontalLine
        if (horizontalLine) {
            DrawScope.R(
                drawScope,
                color,
                (java.lang.Float.floatToRawIntBits(0.0f)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f3)
                    .toLong() and 0xFFFFFFFFL),
                (java.lang.Float.floatToRawIntBits(f)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f3)
                    .toLong() and 0xFFFFFFFFL),
                0.0f,
                createDashEffect(drawScope, f1),
                0,
                472
            )
        }
        // Neither line requested: draw a small crosshair in the centre
        if (!horizontalLine && !verticalLine) {
            drawScope.z().A()
            // Each crosshair arm reaches f13 on either side of the centre, the u conversion of 10,
            // and its width comes from u(2f).
            val f13 = drawScope.u(10f)
            val f14 = drawScope.u(2f)
            val color0 = ColorConstants.crosshair
            DrawScope.R(
                drawScope,
                color0,
                (java.lang.Float.floatToRawIntBits(f1 - f13)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f3)
                    .toLong() and 0xFFFFFFFFL),
                (java.lang.Float.floatToRawIntBits(f1 + f13)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f3)
                    .toLong() and 0xFFFFFFFFL),
                f14,
                null,
                0,
                480
            )
            val f16 = drawScope.u(2f)
            DrawScope.R(
                drawScope,
                color0,
                (java.lang.Float.floatToRawIntBits(f1)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f3 - f13)
                    .toLong() and 0xFFFFFFFFL),
                (java.lang.Float.floatToRawIntBits(f1)
                    .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f3 + f13)
                    .toLong() and 0xFFFFFFFFL),
                f16,
                null,
                22,
                224
            )
        }
    }
}
