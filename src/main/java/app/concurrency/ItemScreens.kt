/*
 * Lays out the laser screen's bottom control panel and a tappable list item. The panel reads the
 * view model's uiState on each composition and sends every tap back through dispatchers,
 * MivaFenDispatcher for the mode and angle setters and ActionDispatcher for the rest, so it holds
 * no state of its own.
 */
package app.concurrency

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.IconSpec
import app.mivafen.CameraModuleState
import app.mivafen.MivaFenDispatcher
import app.mivafen.MivaFenViewModel
import app.mivafen.SelectedMode
import app.navigation.DeferredAction
import app.ui.theme.AppFontFamily
import app.viewmodel.actions.ActionDispatcher
import com.alreno.dalledor.R
import ui.theme.ColorConstants

/**
 * The laser screen's bottom panel: in angle mode the angle's buttons and slider, then the tool tabs,
 * then the background camera switch and the take-photo button ([takePhoto], DeferredAction 2).
 */
@Composable
fun LevelPanel(takePhoto: DeferredAction, viewModel: MivaFenViewModel, modifier: Modifier = Modifier) {
    val state = viewModel.uiState
    // Remembered per view model, so recompositions reuse one dispatcher bound to selectMode taking
    // an Int.
    val selectMode = remember(viewModel) {
        MivaFenDispatcher(1, viewModel, MivaFenViewModel::class.java, "selectMode", "selectMode(I)V", 0, 0)
    }
    val setAngle = remember(viewModel) {
        // The same for setAngle, which takes the slider's Float.
        MivaFenDispatcher(1, viewModel, MivaFenViewModel::class.java, "setAngle", "setAngle(F)V", 0, 5)
    }
    Column(modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The angle row exists only in angle mode; in laser mode the tabs come first.
        if (state.selectedMode == SelectedMode.Angle) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // A new ActionDispatcher is made on each tap and run at once; 18 is wired to the
                // down button and 17 to the up one.
                TextButton({ ActionDispatcher(18, viewModel)() }) { Text(stringResource(R.string.laser_angle_down)) }
                // The slider's position comes only from the state, kept within -90..90, so a drag
                // shows only once setAngle's change reaches uiState.
                Slider(state.angleScaleState.angle, { setAngle(it) }, Modifier.weight(1f), valueRange = -90f..90f)
                TextButton({ ActionDispatcher(17, viewModel)() }) { Text(stringResource(R.string.laser_angle_up)) }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // One tab per SelectedMode entry in declaration order; a tap sends the mode's id.
            for (mode in SelectedMode.entries) {
                val selected = mode == state.selectedMode
                val shape = RoundedCornerShape(12.dp)
                TextButton(
                    { selectMode(mode.id) },
                    Modifier.background(Color(if (selected) ColorConstants.accentContainer else ColorConstants.inactiveContainer), shape)
                ) {
                    // Any mode other than Laser gets the angle label.
                    Text(stringResource(if (mode == SelectedMode.Laser) R.string.laser_mode_laser else R.string.laser_mode_angle))
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // Only ON shows the on label; every other camera state shows off.
            val cameraOn = state.cameraState == CameraModuleState.ON
            TextButton({ ActionDispatcher(15, viewModel)() }) {
                Text(stringResource(if (cameraOn) R.string.laser_camera_on else R.string.laser_camera_off))
            }
            // The photo button runs the deferred action handed in, not the view model.
            Button({ takePhoto() }) { Text(stringResource(R.string.laser_take_photo)) }
        }
    }
}

/** LevelPanel in the shape the Java restart lambdas call it (ListContent kind 1). */
fun LevelPanel(takePhoto: DeferredAction, viewModel: MivaFenViewModel, modifier: Modifier, composer: Composer, changed: Int) =
    LevelPanel(takePhoto, viewModel, modifier)

/**
 * An item with its icon, [title] and [subtitle]: a tap on the item runs [onClick], on the icon
 * [onIconClick], and on the subtitle [onSubtitleClick].
 */
@Composable
fun ActionItem(
    title: String,
    onClick: () -> Any?,
    onIconClick: () -> Any?,
    subtitle: String,
    icon: IconSpec,
    onSubtitleClick: () -> Any?,
    composer: Composer,
    changed: Int,
) {
    // The icon and subtitle have their own clickables inside the row's, and the innermost takes
    // the tap, so a tap on either runs only its own handler.
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(icon.id), icon.description, Modifier.size(24.dp).clickable { onIconClick() })
        // Weight 1 gives the texts the width the icon leaves.
        Column(Modifier.padding(horizontal = 12.dp).weight(1f)) {
            Text(title, fontSize = 16.sp, fontFamily = AppFontFamily)
            Text(subtitle, Modifier.clickable { onSubtitleClick() }, fontSize = 14.sp, color = Color.DarkGray, fontFamily = AppFontFamily)
        }
    }
}
