/*
 * Fills the whole draw area as a rounded rectangle with the caller's paint, then strokes the same
 * outline in AccentColor at strokeWidth.
 */
package app.ui.features

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.ui.theme.AccentColor

class RoundRectPainter(
    val cornerRadius: Dp,
    val paint: Paint,
    val strokeWidth: Dp,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            drawContext.canvas.drawRoundRect(
                0f,
                0f,
                size.width,
                size.height,
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                paint,
            )
            // Drawn second so the accent outline lies over the painted shape. Both calls use
            // cornerRadius for x and y, which gives circular corners.
            drawRoundRect(
                color = AccentColor,
                cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
                style = Stroke(width = strokeWidth.toPx()),
            )
        }
    }
}
