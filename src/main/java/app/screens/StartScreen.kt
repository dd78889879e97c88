/*
 * Shows the bubble level from the view model's state. The current reading (mode) drives the angle,
 * the flat or upright caption, the level line and the vial, while the state's own isLocked drives
 * only the lock button. A click on that button runs an ActionDispatcher built with case 10 and the
 * view model, and a LockStateCollector on the view model's event channel decides when onNavMain
 * runs. Both ways back call onBackPressed before onBack.
 */
package app.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dalledor.AngleDisplayState
import app.dalledor.AxisLevelState
import app.dalledor.DalleDorViewModel
import app.dalledor.LockStateCollector
import app.dalledor.OrientationLevelState
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily
import app.viewmodel.actions.ActionDispatcher
import com.alreno.dalledor.R

/** The colour of the bubble while the reading is level. */
private val LevelColor = Color(0xFF4CAF50)

/**
 * The bubble level: the angle of the last reading, whether it is level, whether the phone lies
 * flat or stands upright, and the lock. A free user's lock opens the paywall ([onNavMain]); back
 * leaves ([onBack]) after logging the end of the measure.
 */
@Composable
fun StartScreen(
    onNavMain: () -> Any?,
    onBack: () -> Any?,
    viewModel: DalleDorViewModel = hiltViewModel(),
) {
    val state = viewModel.getState()
    val mode = state.mode
    // Remembered, so every recomposition clicks the same dispatcher rather than a new one.
    val lock = remember { ActionDispatcher(10, viewModel) }
    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves; it keeps the onNavMain of the first composition.
    LaunchedEffect(Unit) {
        LockStateCollector(viewModel.eventChannel, onNavMain).run()
    }
    BackHandler {
        // True marks the system back; the on-screen back at the top passes false.
        viewModel.onBackPressed(true)
        onBack()
    }
    Column(Modifier.fillMaxSize().systemBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.bubble_back),
                Modifier
                    .clickable {
                        viewModel.onBackPressed(false)
                        onBack()
                    }
                    .padding(16.dp),
                fontSize = 16.sp,
                fontFamily = AppFontFamily,
            )
            Text(stringResource(R.string.bubble_title), fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
        }
        Column(
            Modifier.weight(1f).fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(mode?.displayAngle ?: "--", fontSize = 64.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily)
            Text(
                stringResource(
                    when (mode) {
                        // No reading yet shows the waiting text; AxisLevelState reads as flat, and
                        // any other state, OrientationLevelState among them, reads as upright.
                        null -> R.string.bubble_waiting
                        is AxisLevelState -> R.string.bubble_flat
                        else -> R.string.bubble_upright
                    }
                ),
                fontSize = 18.sp,
                fontFamily = AppFontFamily,
            )
            // The level line and the vial wait for a first reading.
            if (mode != null) {
                Text(
                    stringResource(if (mode.isLocked) R.string.bubble_level else R.string.bubble_not_level),
                    Modifier.padding(top = 8.dp),
                    color = if (mode.isLocked) LevelColor else Color.Gray,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                )
                BubbleVial(mode, Modifier.padding(top = 24.dp))
            }
        }
        Button(onClick = { lock() }, Modifier.align(Alignment.CenterHorizontally).padding(24.dp)) {
            // Icon and label follow the state's lock, not the reading: while locked, the closed
            // lock shows with the unlock label.
            Image(painterResource(if (state.isLocked) R.drawable.ic_lock else R.drawable.ic_lock_open), null, Modifier.size(24.dp))
            Text(stringResource(if (state.isLocked) R.string.bubble_unlock else R.string.bubble_lock), Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * The vial: a round one for a flat phone, the bubble moved by the tilt on both axes; a tube for an
 * upright one, the bubble moved by the angle. The bubble is green while level.
 */
@Composable
private fun BubbleVial(mode: AngleDisplayState, modifier: Modifier) {
    val bubbleColor = if (mode.isLocked) LevelColor else AccentColor
    // A state of neither kind draws no vial.
    if (mode is AxisLevelState) {
        Canvas(modifier.size(200.dp)) {
            // On the 200 dp canvas the radius is 100 dp and the bubble 20 dp, so the bubble can
            // travel 80 dp from the centre.
            val radius = size.minDimension / 2f
            val bubble = radius / 5f
            // A tilt of 45 degrees or more puts the bubble against the rim.
            val dx = (mode.axis.y / 45f).coerceIn(-1f, 1f) * (radius - bubble)
            // Roll moves the bubble sideways and pitch moves it up and down; a pitch of 22.5
            // degrees gives 0.5 × 80 = 40 dp below the centre.
            val dy = (mode.axis.x / 45f).coerceIn(-1f, 1f) * (radius - bubble)
            drawCircle(Color.Gray, radius, center, style = Stroke(2.dp.toPx()))
            drawCircle(bubbleColor, bubble, Offset(center.x + dx, center.y + dy))
        }
    } else if (mode is OrientationLevelState) {
        Canvas(modifier.size(280.dp, 48.dp)) {
            // The tube is 48 dp high, so the bubble's room is 24 dp and its travel is 140 − 24 =
            // 116 dp each way; an angle of −22.5 degrees puts it 58 dp left of centre.
            val bubble = size.height / 2f
            val dx = (mode.angle / 45f).coerceIn(-1f, 1f) * (size.width / 2f - bubble)
            drawRect(Color.Gray, Offset.Zero, Size(size.width, size.height), style = Stroke(2.dp.toPx()))
            // Drawn at 0.8 of its room, 19.2 dp, so it clears the tube's outline.
            drawCircle(bubbleColor, bubble * 0.8f, Offset(center.x + dx, center.y))
        }
    }
}
