package app.mivafen

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingState
import app.billing.BillingStateRepository
import app.feature.FeatureRepository
import app.levelevents.LevelEventLogger
import app.repository.PreferencesRepository
import app.repository.SaveImageRepository
import app.services.SoundPlayer
import app.vibration.VibrationHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The laser level: the laser of the phone's position from the sensor samples, the angle scale,
 * the controls menu and its switches, calibration, the background camera with its permission, the
 * torch, photos, and short popups. The screen reads [uiState] and handles [permissionEvents] (the
 * camera, the torch and the permission launcher) and [calibrationEvents] (the paywall and the app
 * settings).
 */
class MivaFenViewModel(
    val billingRepository: BillingStateRepository,
    val saveImageRepository: SaveImageRepository,
    val featureRepository: FeatureRepository,
    val preferencesRepository: PreferencesRepository,
    val vibrationHelper: VibrationHelper,
    val soundPlayer: SoundPlayer,
    val analytics: LevelEventLogger,
) : ViewModel() {

    /** The screen's state. Its JVM accessors are renamed so that getUiState()/setUiState() below can exist too. */
    @get:JvmName("uiStateValue")
    @set:JvmName("uiStateValue")
    var uiState: MivaFenState by mutableStateOf(
        MivaFenState(
            isPremium = false,
            cameraState = CameraModuleState.OFF,
            isControlsMenuOpened = false,
            selectedMode = SelectedMode.Laser,
            axisState = AxisState(showVertical = false, showHorizontal = false),
            permissionDialogRequest = null,
            popupState = null,
            laserAxesState = LaserAxesState(showVertical = true, showHorizontal = true),
            laserMode = null,
            angleScaleState = AngleScaleState(0f),
            isModeLocked = false,
            showCalibrationDialog = false,
        )
    )

    /** Sent only while the screen collects them. */
    val permissionEvents = MutableSharedFlow<PermissionEvent>()
    /**
     * Like permissionEvents, with no replay.
     */
    val calibrationEvents = MutableSharedFlow<CalibrationEvent>()

    /** The last reading of each laser, with its calibration and crosshair. */
    val laserStates: MutableMap<LaserPlane, OrientationState> = HashMap()
    /**
     * HORIZONTAL until the first sample. StateUpdateBlock sets it on every sample.
     */
    var currentMode = LaserPlane.HORIZONTAL

    /** The laser kept while the mode is locked; null while it follows the phone. */
    var previousMode: LaserPlane? = null
    var isFlashlightOn = false
    /**
     * Compose state, so the menu redraws when it is rebuilt. The tap lambdas read the view model
     * when tapped, not when built.
     */
    val items: MutableState<List<CalibrationItem>> = mutableStateOf(emptyList())

    /** Holds the context that the permission checks use. */
    val contextHolder: SaveImageRepository get() = saveImageRepository
    private var popupHide: Job? = null

    init {
        // Built from the initial state. laserStates is still empty, so the calibration switch
        // starts off.
        items.value = buildItems()
        viewModelScope.launch { ModeUpdateCoroutine(this@MivaFenViewModel).invoke() }
        viewModelScope.launch { InitialStateLoader(this@MivaFenViewModel).run() }
    }

    /**
     * These accessors all read or write the one uiState. The JvmName renaming above is what lets
     * getUiState and setUiState sit beside the property.
     */
    fun getUiState(): MivaFenState = uiState

    fun setUiState(state: MivaFenState) {
        uiState = state
    }

    fun currentState(): MivaFenState = uiState

    fun updateState(state: MivaFenState) {
        uiState = state
    }

    fun uiState(): MivaFenState = uiState

    fun premiumState(): MivaFenState = uiState

    fun onBillingStateChanged(billingState: BillingState?) {
        // A null billing state counts as not subscribed.
        uiState = uiState.copy(isPremium = billingState?.isSubscribed == true)
    }

    /** The menu's switches for the selected tool; each tap goes through StateActionHandler. */
    fun buildItems(): List<CalibrationItem> {
        val flashlight = PositionItem(R.drawable.ic_flashlight, isFlashlightOn) {
            // The flag flips before handle, so 1 is sent when the torch should go on and 2 when it
            // should go off.
            isFlashlightOn = !isFlashlightOn
            handle(if (isFlashlightOn) 1 else 2)
        }
        // The grid switch shows as on while either grid line is shown.
        val gridShown = uiState.axisState.let { it.showVertical || it.showHorizontal }
        val gridLines = AngleItem(R.drawable.ic_grid_lines, gridShown) {
            val grid = uiState.axisState
            // The code sent depends on which grid lines are shown now. StateActionHandler works
            // out the next state.
            handle(
                when {
                    grid.showVertical && grid.showHorizontal -> 12
                    grid.showVertical -> 13
                    grid.showHorizontal -> 7
                    else -> 11
                }
            )
        }
        // The angle tool gets only the torch and the grid. Lock, calibration and laser lines are
        // left out.
        if (uiState.selectedMode == SelectedMode.Angle) return listOf(flashlight, gridLines)
        val lock = PositionItem(R.drawable.ic_lock, uiState.isModeLocked) { handle(if (uiState.isModeLocked) 4 else 3) }
        // A plane with no reading yet counts as not calibrated.
        val calibration = PositionItem(R.drawable.ic_calibration, laserStates[currentMode].isCalibrated) {
            // Read again at tap time, since currentMode and laserStates may have changed since the
            // menu was built.
            handle(if (laserStates[currentMode].isCalibrated) 5 else 6)
        }
        val laserLines = AngleItem(R.drawable.ic_laser_lines, true) {
            val lines = uiState.laserAxesState
            // With no laser line shown, or only the horizontal one, the code is 10 either way.
            handle(
                when {
                    lines.showVertical && lines.showHorizontal -> 8
                    lines.showVertical -> 9
                    else -> 10
                }
            )
        }
        // This list order is the menu order.
        return listOf(flashlight, lock, calibration, gridLines, laserLines)
    }

    private fun handle(action: Int) {
        // The cast throws if StateActionHandler returns anything but a MivaFenState.
        uiState = StateActionHandler(this, action)(uiState) as MivaFenState
    }

    fun setAngle(angle: Float) {
        uiState = uiState.copy(angleScaleState = AngleScaleState(angle))
    }

    fun handleControlsMenu() {
        uiState = uiState.copy(isControlsMenuOpened = !uiState.isControlsMenuOpened)
    }

    /** Asks the screen to request [status]'s permission. */
    fun showPermissionDialog(status: CalibrationStatus) {
        // Launched so callers need not suspend. The emit waits for a collecting screen.
        viewModelScope.launch { permissionEvents.emit(PermissionEvent.PermissionCheckAction(status)) }
    }

    /**
     * Switches the background camera, its permission being granted. A running camera first has
     * its torch switched off (GrantAccessCoroutine, then onPermissionGranted once the torch is
     * off); a camera that is not running has no torch to wait for.
     */
    fun requestCameraAccess() {
        // Only a running camera has a torch to switch off first.
        if (uiState.cameraState == CameraModuleState.ON) {
            viewModelScope.launch { GrantAccessCoroutine(this@MivaFenViewModel).run() }
        } else {
            onPermissionGranted()
        }
    }

    /** Switches the camera on, or off when it is on; may be called from the torch's executor. */
    fun onPermissionGranted() {
        // Runs on viewModelScope, which is the main thread on Android, even when called from the
        // torch's executor.
        viewModelScope.launch {
            // OFF and MODULE_NOT_ENABLED both count as off, so either one turns the camera on.
            val turnOn = uiState.cameraState != CameraModuleState.ON
            // The torch needs the camera, so switching the camera off clears the torch flag.
            if (!turnOn) isFlashlightOn = false
            // A user switch-off goes to MODULE_NOT_ENABLED, which keeps it apart from OFF, the
            // state for a missing permission.
            uiState = uiState.copy(cameraState = if (turnOn) CameraModuleState.ON else CameraModuleState.MODULE_NOT_ENABLED)
            // Rebuilt so the torch switch shows the cleared flag.
            items.value = buildItems()
        }
    }

    /** Shows the popup [message]. */
    fun applyAngleOffset(message: Int) {
        uiState = buildAngleState(message)
    }

    /** The state with the popup [message] shown; it hides two seconds later, unless another popup follows. */
    fun buildAngleState(message: Int): MivaFenState {
        // Cancels the earlier hide, so a new popup gets its full two seconds rather than the rest
        // of the old one's.
        popupHide?.cancel()
        popupHide = viewModelScope.launch { ClearMessageCoroutine(this@MivaFenViewModel).run() }
        return uiState.copy(popupState = PopupState(message, isVisible = true))
    }

    /**
     * The calibration request: closes the calibration hint, then calibrates if the hint was seen
     * before, or else shows it and remembers that it was seen (the preference references of
     * MivaFenDispatcher 1 and 2).
     */
    fun toggleHint() {
        // The hint closes before the seen check runs.
        uiState = uiState.copy(showCalibrationDialog = false)
        val owner = PreferencesRepository::class.java
        @Suppress("UNCHECKED_CAST")
        HintDialogLauncher(this)(
            MivaFenDispatcher(1, preferencesRepository, owner, "getMigration", "getMigration(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1) as suspend () -> Boolean,
            ::calibrate,
            MivaFenDispatcher(1, preferencesRepository, owner, "setMigration", "setMigration(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 2) as suspend () -> Unit,
        )
    }

    suspend fun showHintForSelectedMode(hintSeen: suspend () -> Boolean, onCalibrate: () -> Unit, onHintShown: suspend () -> Unit) {
        ConfirmPermissionAction(hintSeen, onCalibrate, this, onHintShown).run()
    }

    /** Calibrates the laser in use to its present reading (what DeferredAction 4 and 5 do). */
    fun calibrate() {
        // Stores the present reading as the offset that StateUpdateBlock measures stability
        // against. For example, calibrating an upright phone at 92° makes a later 92.3° count as
        // stable (0.3 ≤ 0.5). With no reading yet for the plane, it returns without rebuilding the
        // menu.
        laserStates[currentMode] = when (val state = laserStates[currentMode]) {
            is HorizontalLaserState -> {
                val tilt = state.laserOrientation
                state.copy(
                    laserOrientation = tilt.copy(
                        calibrationState = HorizontalCalibrationState(tilt.roll, tilt.pitch, tilt.combinedTiltAngle),
                        isCalibrated = true,
                    )
                )
            }
            is VerticalLaserState -> {
                val tilt = state.laserOrientation
                state.copy(laserOrientation = tilt.copy(calibrationState = VerticalCalibrationState(tilt.gravityAngle), isCalibrated = true))
            }
            else -> return
        }
        // Rebuilt so the calibration switch shows as on.
        items.value = buildItems()
    }

    /** Moves the crosshair of the laser in use. */
    fun updateLevelValues(x: Float, y: Float) {
        val position = ThumbOffset(x, y)
        // A drag before the plane's first reading is ignored.
        val state = when (val state = laserStates[currentMode]) {
            is HorizontalLaserState -> state.copy(positionState = position)
            is VerticalLaserState -> state.copy(positionState = position)
            else -> return
        }
        laserStates[currentMode] = state
        // Only pushed into uiState while a reading is shown. In angle mode the stored crosshair
        // still changes.
        if (uiState.laserMode is OrientationState) uiState = uiState.copy(laserMode = state)
    }

    /** Saves the photo with its overlay. */
    fun onPhotoComposed(bitmap: Bitmap) {
        viewModelScope.launch { saveBitmap(bitmap) }
    }

    suspend fun saveBitmap(bitmap: Bitmap): Uri? = saveImageRepository.saveImage(bitmap)

    /**
     * null, or any other kind of reading, counts as not calibrated.
     */
    private val OrientationState?.isCalibrated: Boolean
        get() = when (this) {
            is HorizontalLaserState -> laserOrientation.isCalibrated
            is VerticalLaserState -> laserOrientation.isCalibrated
            else -> false
        }
}
