package app.level

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import app.mivafen.MivaFenViewModel
import app.mivafen.VerticalLaserState
import kotlin.jvm.internal.Ref
import ui.compass.CompassDrawer
import ui.drag.DragHandler
import ui.overlay.LaserLabelStyle
import ui.overlay.levelColor

/**
 * The laser of an upright phone: the crosshair, which can be dragged, turned with the phone's
 * rotation, with its laser lines (the vertical one shown if [vertical], the horizontal one if
 * [horizontal]), the lean dot and the rotation angle.
 */
@Composable
fun VerticalLaserOverlay(viewModel: MivaFenViewModel, state: VerticalLaserState, vertical: Boolean, horizontal: Boolean) {
    // These holders are remembered, so they survive recomposition. DragHandler and CompassDrawer
    // both get the same objects, which lets them share values without new state.
    val context = LocalContext.current
    val ringRadius = remember { Ref.FloatRef() }
    val halfWidth = remember { Ref.FloatRef() }
    val halfHeight = remember { Ref.FloatRef() }
    val grabX = remember { Ref.FloatRef() }
    val grabY = remember { Ref.FloatRef() }
    // Overwritten on every composition, so the crosshair always restarts from the view model's
    // position rather than a value left over from a drag.
    val thumbX = remember { Ref.FloatRef() }.also { it.element = state.positionState.x }
    val thumbY = remember { Ref.FloatRef() }.also { it.element = state.positionState.y }
    // Animates between the level colours when isStable flips, instead of jumping.
    val dotColor = animateColorAsState(levelColor(state.isStable))
    Canvas(
        Modifier.fillMaxSize().pointerInput(viewModel, DragHandler(viewModel, grabX, thumbX, grabY, thumbY, halfWidth, ringRadius, halfHeight, 0)),
        CompassDrawer(
            ringRadius, halfWidth, halfHeight, state.positionState, state, Color.White, vertical, horizontal, context,
            LaserLabelStyle, dotColor
        )
    )
}
