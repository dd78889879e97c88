package ui.overlay

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.angle.AngleFormatter
import app.mivafen.AngleScaleState
import app.mivafen.HorizontalLaserState
import app.mivafen.MivaFenViewModel
import drawing.FeatureFlags
import kotlin.jvm.internal.Ref
import palette.ColorConstants
import ui.drag.CanvasDrawer
import ui.drag.DragHandler

/** The overlays' angle text. */
val LaserLabelStyle = TextStyle(color = Color(ui.theme.ColorConstants.foreground), fontSize = 18.sp)

/** Tilt at which the level marker reaches the ring, in degrees. */
private const val MARKER_FULL_TILT = 10f

/** The marker's or dot's colour: [ColorConstants.level] while [isStable]. */
fun levelColor(isStable: Boolean): Color = Color(if (isStable) ColorConstants.level else ColorConstants.tilted)

/**
 * The laser of a phone lying flat: the crosshair, which can be dragged, with its laser lines (the
 * vertical one if [vertical], the horizontal one if [horizontal]), the ring, the tilt marker and the
 * tilt angle.
 */
@Composable
fun HorizontalLaserOverlay(viewModel: MivaFenViewModel, state: HorizontalLaserState, vertical: Boolean, horizontal: Boolean) {
    val context = LocalContext.current
    // Refs hold values that the drag handler and the drawer share across frames; writing to them
    // never triggers recomposition.
    val radius = remember { Ref.FloatRef() }
    val centerX = remember { Ref.FloatRef() }
    val centerY = remember { Ref.FloatRef() }
    val grabX = remember { Ref.FloatRef() }
    val grabY = remember { Ref.FloatRef() }
    // Overwritten from positionState on each recomposition, so the stored position follows the
    // view model.
    val thumbX = remember { Ref.FloatRef() }.also { it.element = state.positionState.x }
    val thumbY = remember { Ref.FloatRef() }.also { it.element = state.positionState.y }
    // Animates between the level and tilted colours when isStable flips.
    val color = animateColorAsState(levelColor(state.isStable))
    Canvas(
        Modifier.fillMaxSize().pointerInput(viewModel, DragHandler(viewModel, grabX, thumbX, grabY, thumbY, centerX, radius, centerY, 0)),
        CanvasDrawer(radius, centerX, centerY, state.positionState, vertical, horizontal, context, state, LaserLabelStyle, color, color)
    )
}

/** The laser lines through the centre: bright when shown ([vertical], [horizontal]), a faint guide when not. */
fun drawLaserLines(scope: DrawScope, vertical: Boolean, horizontal: Boolean) {
    val center = scope.center
    // Twice the longer side, so from the centre each line always runs past every edge, whatever
    // the aspect ratio.
    val reach = maxOf(scope.size.width, scope.size.height) * 2f
    val width = scope.dpToPx(2f)
    val verticalColor = if (vertical) theme.ColorConstants.highlight else theme.ColorConstants.neutral
    val horizontalColor = if (horizontal) theme.ColorConstants.highlight else theme.ColorConstants.neutral
    // Both lines are always drawn; only their colour shows whether each one is switched on.
    scope.drawLine(verticalColor, Offset(center.x, center.y - reach), Offset(center.x, center.y + reach), width)
    scope.drawLine(horizontalColor, Offset(center.x - reach, center.y), Offset(center.x + reach, center.y), width)
}

/** The tilt marker: a dot moved from the centre by the roll and pitch left after calibration, up to the ring. */
fun drawLevelMarker(scope: DrawScope, state: HorizontalLaserState, color: Long) {
    val tilt = state.laserOrientation
    val dotRadius = scope.dpToPx(6f)
    // The dot radius is subtracted, so the dot's edge, not its centre, stops 32 dp from the
    // centre.
    val reach = scope.dpToPx(32f) - dotRadius
    // Example: a roll 5° past the calibrated offset gives 0.5 * (32 dp - 6 dp) = 13 dp. Beyond
    // 10°, the dot stays at the limit.
    val dx = ((tilt.roll - tilt.calibrationState.rollOffset) / MARKER_FULL_TILT).coerceIn(-1f, 1f) * reach
    val dy = ((tilt.pitch - tilt.calibrationState.pitchOffset) / MARKER_FULL_TILT).coerceIn(-1f, 1f) * reach
    scope.drawCircle(Color(color), dotRadius, Offset(scope.center.x + dx, scope.center.y + dy))
}

/** Angle mode: a line turned by the set angle against the level line, with the angle. */
@Composable
fun AngleScale(state: AngleScaleState) {
    val context = LocalContext.current
    Canvas(Modifier.fillMaxSize()) {
        // The same reach as the laser lines: past every edge from the centre.
        val reach = maxOf(size.width, size.height) * 2f
        drawLine(theme.ColorConstants.neutral, Offset(center.x - reach, center.y), Offset(center.x + reach, center.y), 1.dp.toPx())
        // Negated because rotate turns clockwise for positive degrees, so a positive angle turns
        // the line counterclockwise.
        rotate(-state.angle) {
            drawLine(theme.ColorConstants.highlight, Offset(center.x - reach, center.y), Offset(center.x + reach, center.y), 2.dp.toPx())
        }
        // The label sits 46 dp below the centre, with no icon.
        FeatureFlags.drawLabel(this, context, AngleFormatter.format(state.angle) + "°", LaserLabelStyle, null, 46f)
    }
}
