/*
 * Composes the laser level screen from the view model's uiState, which is read again on every
 * recomposition. One full-size Box stacks the level content, the back button, the controls menu,
 * an animated popup, the bottom panel and two shutter flashes; the calibration sheet and the
 * permission dialog are composed after that Box, only while the state asks for them. Three effects
 * keyed on the view model start startup, laserSetup and checkCameraPermission once for each view
 * model instance. The two flash flags and the graphics layer are handed to startup, and
 * ShutterFlash clears each flag 300 ms after it turns true.
 */
package app.overlay

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.layer.rememberGraphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.ActionCardContent
import app.compose.ActionSheetContent
import app.compose.CameraController
import app.compose.ContentLambda
import app.concurrency.LevelPanel
import app.mivafen.CalibrationStatus
import app.mivafen.CameraModuleState
import app.mivafen.KeepScreenOnEffect
import app.mivafen.LevelScreenContent
import app.mivafen.MivaFenViewModel
import app.mivafen.StateActionHandler
import app.mivafen.checkCameraPermission
import app.mivafen.laserSetup
import app.mivafen.startup
import app.navigation.DeferredAction
import app.viewmodel.actions.ActionDispatcher
import com.alreno.dalledor.R
import kotlinx.coroutines.delay
import photo.PermissionRequester
import ui.screen.ControlsMenu

/** How long the shutter flash shows after a photo is taken, in milliseconds. */
private const val SHUTTER_FLASH_MS = 300L

/**
 * The laser level: the laser over the camera picture (or the plain background), the controls menu,
 * the popups, the bottom panel, and the calibration and permission dialogs. [onBack] leaves the
 * screen; [onNavPaywall] opens the paywall when a free user takes a photo.
 */
@Composable
fun AppOverlayScreen(onBack: () -> Any?, onNavPaywall: () -> Any?, viewModel: MivaFenViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val state = viewModel.uiState
    // remember keeps one CameraController across recompositions, and the same object goes to both
    // startup and LevelScreenContent.
    val cameraController = remember { CameraController(context) }
    // The layer is handed to startup and gets its size from the content box below.
    val overlayLayer = rememberGraphicsLayer()
    // Two separate flags, each shown by its own ShutterFlash, so one flash can run while the other
    // is off.
    val savingOverlay = remember { mutableStateOf(false) }
    val takingPicture = remember { mutableStateOf(false) }
    // Each permission result, a map of permission to granted, is passed to StateActionHandler.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        StateActionHandler(viewModel, 0).invoke(it)
    }
    // Keyed on viewModel, each effect runs once for a view model and is cancelled when the screen
    // leaves composition. A different view model instance starts all three again.
    LaunchedEffect(viewModel) { startup(viewModel, permissionLauncher, cameraController, savingOverlay, takingPicture, overlayLayer) }
    LaunchedEffect(viewModel) { laserSetup(viewModel.calibrationEvents, onNavPaywall, context) }
    // cameraState is read once, when the effect starts; later changes do not restart this check.
    LaunchedEffect(viewModel) { checkCameraPermission(viewModel.uiState.cameraState, viewModel) }
    // Screenshots are blocked for free users: saving the laser picture is premium.
    DisposableEffect(activity, state.isPremium) { KeepScreenOnEffect(activity, state.isPremium).invoke(this) as DisposableEffectResult }
    // The system back gesture ends the same way as the back button below: both call onBack.
    BackHandler { onBack() }
    // Remembered for each viewModel, so LevelPanel gets the same takePhoto object on every
    // recomposition.
    val takePhoto = remember(viewModel) { DeferredAction(2, PermissionRequester { viewModel.vibrationHelper.vibrate() }, viewModel) }
    // Keeps the last message after popupState turns null, so the popup still has text while its
    // exit animation runs.
    val popupMessage = remember { mutableStateOf(0) }
    // Written during composition whenever popupState is not null. For example, a shown message
    // followed by a null popupState keeps that message in popupMessage.
    state.popupState?.let { popupMessage.value = it.message }

    Box(Modifier.fillMaxSize()) {
        // onSizeChanged copies the content box's pixel size into overlayLayer, so the layer always
        // matches the full-screen content.
        Box(Modifier.fillMaxSize().onSizeChanged { overlayLayer.size = it }) {
            // Only CameraModuleState.ON passes true; every other camera state passes false.
            LevelScreenContent(state.cameraState == CameraModuleState.ON, cameraController, viewModel).invoke()
        }
        TextButton({ onBack() }, Modifier.align(Alignment.TopStart).padding(8.dp)) { Text(stringResource(R.string.laser_back)) }
        ControlsMenu(viewModel, Modifier.align(Alignment.TopEnd).padding(8.dp), currentComposer, 0)
        // Visible only when popupState is not null and its isVisible is true; a null popupState
        // hides the popup.
        AnimatedVisibility(state.popupState?.isVisible == true, Modifier.align(Alignment.TopCenter)) {
            ContentLambda(1, popupMessage).invoke(this, currentComposer, 0)
        }
        LevelPanel(takePhoto, viewModel, Modifier.align(Alignment.BottomCenter))
        // The flashes are the Box's last children, so they draw over everything composed before
        // them in it.
        ShutterFlash(takingPicture)
        ShutterFlash(savingOverlay)
    }

    // The sheet is composed only while showCalibrationDialog is true. Dismissing it and the
    // content's last callback share close, so both end the same way.
    if (state.showCalibrationDialog) {
        // The trailing Unit makes close a () -> Unit, the type onDismissRequest and the content
        // take.
        val close = { ActionDispatcher(12, viewModel)(); Unit }
        ModalBottomSheet(onDismissRequest = close) {
            ActionSheetContent(
                close,
                stringResource(R.string.laser_calibration_title),
                AnnotatedString(stringResource(R.string.laser_calibration_text)),
                stringResource(R.string.continue_),
                { ActionDispatcher(11, viewModel)() },
                close
            ).invoke(this, currentComposer, 0)
        }
    }
    // Composed while permissionDialogRequest is not null. CalibrationStatus.Camera picks the
    // camera strings, and any other status picks the gallery strings.
    state.permissionDialogRequest?.let { request ->
        val cancel = { ActionDispatcher(13, viewModel)(); Unit }
        val camera = request == CalibrationStatus.Camera
        // Dismissing the dialog runs the same cancel as its cancel button.
        Dialog(onDismissRequest = cancel) {
            ActionCardContent(
                stringResource(if (camera) R.string.laser_permission_camera_title else R.string.laser_permission_gallery_title),
                stringResource(if (camera) R.string.laser_permission_camera_text else R.string.laser_permission_gallery_text),
                stringResource(R.string.laser_permission_cancel),
                cancel,
                stringResource(R.string.laser_permission_settings),
                { ActionDispatcher(14, viewModel)() }
            ).invoke(currentComposer, 0)
        }
    }
}

/** A white flash over the screen while [shown], for a moment after the photo is taken. */
@Composable
private fun ShutterFlash(shown: MutableState<Boolean>) {
    // The early return removes the flash and its effect from composition while the flag is false.
    if (!shown.value) return
    Box(Modifier.fillMaxSize().background(Color.White.copy(alpha = 0.6f)))
    // Keyed on the state object, so the effect starts again each time the flag turns true after
    // being false.
    LaunchedEffect(shown) {
        delay(SHUTTER_FLASH_MS)
        // Clearing the flag recomposes the screen without the flash.
        shown.value = false
    }
}
