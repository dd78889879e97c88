/*
 * Draws a rotating level overlay into a Compose DrawScope; the class is itself a function of
 * DrawScope, so it can be passed where a draw lambda is expected. Each call stores the stroke
 * width and the canvas half sizes into shared Ref cells, shifts by the thumb offset, rotates by
 * the wrapped gravity angle, then draws a dot, a ring, two crossing lines and a tilt label.
 */
package ui.compass

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import drawing.FeatureFlags
import geometry.AngleFormatter
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.mivafen.ThumbOffset
import app.mivafen.VerticalLaserState
import theme.ColorConstants
import com.alreno.dalledor.R

/**
 * The Ref cells are overwritten on every draw, so any other holder of the same refs sees the
 * values from the latest frame.
 */
class CompassDrawer(
    val strokeWidth: Ref.FloatRef,
    val halfWidth: Ref.FloatRef,
    val halfHeight: Ref.FloatRef,
    val offset: ThumbOffset,
    val needle: VerticalLaserState,
    val color: Color,
    val isDarkTheme: Boolean,
    val isAccented: Boolean,
    val context: Context,
    val textStyle: TextStyle,
    val themeState: State<Color>
) : (DrawScope) -> Unit {

    override fun invoke(canvas: DrawScope) {
        val canvasWidth = canvas.size.width
        val canvasHeight = canvas.size.height
        // Lines run from -maxRadius to 2*maxRadius so they still cross the whole canvas after
        // shifting and rotating; for a 400x800 canvas they span -800 to 1600.
        val maxRadius = maxOf(canvasWidth, canvasHeight)

        strokeWidth.element = with(canvas) { 10.dp.toPx() }
        halfWidth.element = canvasWidth / 2
        halfHeight.element = canvasHeight / 2

        canvas.translate(offset.x, offset.y) {
            val laserState = needle.laserOrientation
            val gravity = laserState.gravityAngle
            // Wraps gravity of -180 or more into [-180, 180): 270 gives 450 % 360 = 90, minus 180
            // = -90.
            val normalizedGravity = ((gravity + 180f) % 360f) - 180f

            // Rotates around the canvas center
            rotate(normalizedGravity) {
                val hHalf = halfWidth.element
                val crosshairLength = AngleFormatter.indicatorY(this, laserState)

                drawCircle(
                    themeState.value,
                    4.5.dp.toPx(),
                    Offset(hHalf, crosshairLength)
                )

                // No center is passed, so the ring sits at the canvas center with a radius equal
                // to the 10dp stroke width.
                drawCircle(color, strokeWidth.element, style = Stroke(1.dp.toPx()))

                val lineLength = 2.dp.toPx()
                val halfLineColor = if (isDarkTheme) ColorConstants.highlight else ColorConstants.neutral
                drawLine(
                    halfLineColor,
                    Offset(halfWidth.element, -maxRadius),
                    Offset(halfWidth.element, maxRadius * 2f),
                    lineLength
                )

                val verticalLength = 2.dp.toPx()
                val verticalLineColor = if (isAccented) ColorConstants.highlight else ColorConstants.neutral
                drawLine(
                    verticalLineColor,
                    Offset(-maxRadius, halfHeight.element),
                    Offset(maxRadius * 2f, halfHeight.element),
                    verticalLength
                )

                // Tilt is gravity less the calibration offset, wrapped the same way and made
                // positive, then truncated: gravity 350 with offset 0 gives 530 % 360 - 180 = -10,
                // shown as 10°.
                val tiltAngle = abs(((gravity - laserState.calibrationState.offset + 180f) % 360f) - 180f).toInt()
                val tiltText = "$tiltAngle°"
                // The label is drawn inside the rotation, so it turns with the lines.
                FeatureFlags.drawLabel(this, context, tiltText, textStyle, R.drawable.ic_angle, 18)
            }
        }
    }
}
