/*
 * Draws the level indicator as a DrawScope function: it stores the ring radius and canvas centre
 * in the shared Ref holders, shifts the origin by the pivot offset, draws the laser lines, an
 * outer ring, a filled dot, the tilt label and the marker, and then shifts back. The finally block
 * undoes the translation even when a drawing step throws.
 */
package ui.drag

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.text.TextStyle
import app.mivafen.HorizontalLaserState
import app.mivafen.ThumbOffset
import drawing.FeatureFlags
import ui.overlay.drawLaserLines
import ui.overlay.drawLevelMarker
import drawing.StrokeStyle
import app.angle.AngleFormatter
import kotlin.jvm.internal.Ref
import palette.ColorConstants

/**
 * Draws the level indicator. Records the ring radius and the canvas centre,
 * translates by [pivot], draws the outer ring, the inner dot, the tilt angle
 * label and the marker, and then undoes the translation.
 */
class CanvasDrawer(
    val radius: Ref.FloatRef,
    val centerX: Ref.FloatRef,
    val centerY: Ref.FloatRef,
    val pivot: ThumbOffset,
    val isEnabled: Boolean,
    val isPressed: Boolean,
    val context: Context,
    val angleState: HorizontalLaserState,
    val textStyle: TextStyle,
    val trackColor: State<Color>,
    val thumbColor: State<Color>,
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        val enabled = isEnabled
        val pressed = isPressed

        // The ring radius is 32 dp in pixels, so at density 2 it is 64 px.
        val radiusPx = scope.dpToPx(32f)
        radius.element = radiusPx
        // The size is packed into a long: width in the high 32 bits, height in the low.
        centerX.element = Float.fromBits((scope.packedSize() shr 32).toInt()) / 2f
        // Masking keeps the low 32 bits, which hold the height's float bits, and halving gives the
        // vertical centre, so a canvas 400 px tall gives 200.
        centerY.element = Float.fromBits((scope.packedSize() and 0xffffffffL).toInt()) / 2f

        val px = pivot.x
        val py = pivot.y
        (scope.drawContext().transform as DrawTransform).translate(px, py)
        try {
            drawLaserLines(scope, enabled, pressed)
            val trackFill = trackColor.value.value
            DrawScope.drawCircle(
                scope,
                ColorConstants.outerRing,
                radiusPx,
                scope.center(),
                StrokeStyle(scope.dpToPx(2f), 0f, 0, 0, 30),
                104,
            )
            DrawScope.drawCircle(
                scope,
                trackFill,
                scope.dpToPx(3f),
                scope.center(),
                null,
                120,
            )
            // The shown angle subtracts the calibration offset from the combined tilt, so a tilt
            // of 5.0 with an offset of 1.5 is formatted from 3.5 before the degree sign is
            // appended.
            val angle = AngleFormatter.format(
                angleState.laserOrientation.combinedTiltAngle -
                        angleState.laserOrientation.calibrationState.offset,
            ) + "°"
            FeatureFlags.drawLabel(scope, context, angle, textStyle, null, 46f)
            drawLevelMarker(scope, angleState, thumbColor.value.value)
        } finally {
            (scope.drawContext().transform as DrawTransform).translate(-px, -py)
        }
    }
}
