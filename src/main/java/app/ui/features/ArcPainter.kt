/*
 * Draws an arc along a flattened oval at the bottom of the draw area, painting the same path
 * twice: first with the caller's paint straight on the canvas, then as a 2dp AccentColor stroke
 * over it.
 */
package app.ui.features

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AccentColor

class ArcPainter(
    val xOffset: Dp,
    val radius: Dp,
    val bottomInset: Dp,
    val sweepAngle: Float,
    val paint: Paint,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val path = Path()
            // The oval runs from xOffset minus radius to xOffset plus radius, and from bottomInset
            // above the bottom edge down to that edge.
            val left = xOffset.toPx() - radius.toPx()
            val top = size.height - bottomInset.toPx()
            val right = radius.toPx() + xOffset.toPx()
            val bottom = size.height
            // sweepAngle is in radians; the arc is centred around the bottom (90 degrees).
            val startAngleDegrees = (1.5707964f - sweepAngle / 2.0f) * 57.29578f
            val sweepAngleDegrees = sweepAngle * 57.29578f
            path.addArc(Rect(left, top, right, bottom), startAngleDegrees, sweepAngleDegrees)

            drawContext.canvas.drawPath(path, paint)

            drawPath(
                path = path,
                color = AccentColor,
                style = Stroke(width = 2.dp.toPx()),
            )
        }
    }
}
