/*
 * Handles UI actions by case id, logging an analytics event before it changes view model state or
 * returns a new state. Case 0 turns the first entry of a permission result map into Firebase
 * events, then into either a permission dialog request or a camera access request. Cases 1 and 2
 * log flashlight clicks, launch an event emission and return buildAngleState's result. Cases 3 and
 * 4 lock and unlock the mode, case 5 resets calibration of the current laser state, and case 6
 * toggles the hint. The remaining ids report a line choice and return a copy of the given
 * MivaFenState with new visibility flags.
 */
package app.mivafen

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import app.startup.UnhandledOutcomeException

/**
 * One callable for many UI actions, chosen by caseId: 0 takes a permission result map, 1 to 6
 * ignore the argument and read the view model, and every other id takes a MivaFenState and
 * returns a changed copy.
 */
class StateActionHandler(
    private val viewModel: MivaFenViewModel,
    private val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val permissions = p1 as Map<String, Boolean>
                // An empty map changes nothing. Otherwise only the first key is examined, so when
                // several permissions come back together the rest are ignored.
                if (permissions.isEmpty()) return Unit
                val firstKey = permissions.keys.firstOrNull()
                // Pairs the key with its grant result, for example {CAMERA=false} gives (CAMERA,
                // false); the false default is never used because firstKey was taken from the map.
                val missing = if (firstKey != null)
                    firstKey to permissions.getOrDefault(firstKey, false)
                else null

                if (missing != null) {
                    // Only the camera and write-external-storage permissions map to a status; any
                    // other first key ends the case with no logging and no state change.
                    val cat = when (missing.first) {
                        Manifest.permission.CAMERA -> CalibrationStatus.Camera
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> CalibrationStatus.Gallery
                        else -> null
                    }
                    if (cat != null) {
                        val result = missing.second
                        // On API 29 and above, a gallery "allow" event is logged for a gallery
                        // permission, before and in addition to the per-permission event below.
                        if (Build.VERSION.SDK_INT >= 29 && cat == CalibrationStatus.Gallery) {
                            val bundle = Bundle()
                            bundle.putString("source", "laser_level")
                            bundle.putString("variant", "allow")
                            (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                                .logEvent("gallery_access_permission", bundle)
                        }
                        // Example: {CAMERA=true} logs camera_access_permission with variant allow.
                        // The throwing branch is not reached, because cat can only be Camera or
                        // Gallery at this point.
                        when (cat) {
                            CalibrationStatus.Camera -> {
                                val bundle = Bundle()
                                bundle.putString("source", "laser_level")
                                bundle.putString("variant", if (result) "allow" else "deny")
                                (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                                    .logEvent("camera_access_permission", bundle)
                            }
                            CalibrationStatus.Gallery -> {
                                val bundle = Bundle()
                                bundle.putString("source", "laser_level")
                                bundle.putString("variant", if (result) "allow" else "deny")
                                (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                                    .logEvent("gallery_access_permission", bundle)
                            }
                            else -> throw UnhandledOutcomeException()
                        }
                        // A denial records which permission was refused in
                        // permissionDialogRequest. A grant requests camera access for Camera and
                        // does nothing further for Gallery.
                        if (!result) {
                            viewModel.uiState = viewModel.uiState.copy(permissionDialogRequest = cat)
                        } else {
                            when (cat) {
                                CalibrationStatus.Camera -> viewModel.requestCameraAccess()
                                CalibrationStatus.Gallery -> {}
                                else -> throw UnhandledOutcomeException()
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // The event depends on the mode: angle mode logs angle_flashlight_click with a
                // status key, and any other mode logs laser_level_option_click with variant
                // flashlight.
                if (viewModel.uiState.selectedMode == SelectedMode.Angle) {
                    val bundle = Bundle()
                    bundle.putString("status", "on")
                    (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                        .logEvent("angle_flashlight_click", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("variant", "flashlight")
                    bundle.putString("value", "on")
                    (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                        .logEvent("laser_level_option_click", bundle)
                }
                // The emission runs in a coroutine launched in viewModelScope, so this case
                // returns buildAngleState's result without waiting for FlashOn to be collected.
                viewModel.viewModelScope.launch { ShowFlashlightOnCoroutine(viewModel).run() }
                return viewModel.buildAngleState(R.string.flashlight_on)
            }
            2 -> {
                if (viewModel.uiState.selectedMode == SelectedMode.Angle) {
                    val bundle = Bundle()
                    bundle.putString("status", "off")
                    (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                        .logEvent("angle_flashlight_click", bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("variant", "flashlight")
                    bundle.putString("value", "off")
                    (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                        .logEvent("laser_level_option_click", bundle)
                }
                // As in case 1, the denied-result emission is launched and not awaited before
                // returning.
                viewModel.viewModelScope.launch { ShowFlashlightOffCoroutine(viewModel).run() }
                return viewModel.buildAngleState(R.string.flashlight_off)
            }
            3 -> {
                val bundle = Bundle()
                bundle.putString("variant", "block_level")
                bundle.putString("value", "on")
                (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                    .logEvent("laser_level_option_click", bundle)
                // The mode in force at lock time is saved in previousMode; unlocking in case 4
                // sets it back to null.
                viewModel.previousMode = viewModel.currentMode
                viewModel.uiState = viewModel.uiState.copy(isModeLocked = true)
                return viewModel.buildAngleState(R.string.level_locked)
            }
            4 -> {
                val bundle = Bundle()
                bundle.putString("variant", "block_level")
                bundle.putString("value", "off")
                (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                    .logEvent("laser_level_option_click", bundle)
                viewModel.previousMode = null
                viewModel.uiState = viewModel.uiState.copy(isModeLocked = false)
                return viewModel.buildAngleState(R.string.level_unlocked)
            }
            5 -> {
                val bundle = Bundle()
                bundle.putString("variant", "calibration")
                bundle.putString("value", "off")
                (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                    .logEvent("laser_level_option_click", bundle)
                // The entry for currentMode is written back into laserStates itself, so the reset
                // changes the stored state as well as the UI state.
                val horizontalStates = viewModel.laserStates
                // A horizontal state resets all three calibration values to zero and a vertical
                // state resets its single value; both clear isCalibrated. A missing or other kind
                // of state is left as is, and no offset message is applied.
                when (val state = horizontalStates[viewModel.currentMode]) {
                    is HorizontalLaserState -> {
                        val level = viewModel.currentMode
                        horizontalStates[level] =
                            state.copy(
                                laserOrientation = (state).laserOrientation.copy(
                                    calibrationState = HorizontalCalibrationState(0f, 0f, 0f),
                                    isCalibrated = false
                                )
                            )
                        viewModel.applyAngleOffset(R.string.calibration_reset)
                    }
                    is VerticalLaserState -> {
                        val level = viewModel.currentMode
                        horizontalStates[level] =
                            state.copy(
                                laserOrientation = (state).laserOrientation.copy(
                                    calibrationState = VerticalCalibrationState(0f),
                                    isCalibrated = false
                                )
                            )
                        viewModel.applyAngleOffset(R.string.calibration_reset)
                    }
                    else -> {}
                }
                // laserMode is refreshed from laserStates even when nothing was reset, and the
                // updated uiState is the return value.
                viewModel.uiState = viewModel.uiState.copy(
                    laserMode = horizontalStates[viewModel.currentMode]
                )
                return viewModel.uiState
            }
            6 -> {
                val bundle = Bundle()
                bundle.putString("variant", "calibration")
                bundle.putString("value", "on")
                (viewModel.analytics.firebaseAnalytics as FirebaseAnalytics)
                    .logEvent("laser_level_option_click", bundle)
                // This case only logs and toggles the hint; the returned uiState is read after
                // toggleHint has run.
                viewModel.toggleHint()
                return viewModel.uiState
            }
            7 -> {
                // The argument must be a MivaFenState, otherwise the cast throws. The grid-line
                // cases (7, 11, 12 and the default) replace axisState, and the laser-line cases (8
                // to 10) replace laserAxesState, so the other field keeps p1's value.
                val p1 = p1 as MivaFenState
                viewModel.analytics.onLine(LineType.GRID_LINES, LineOrientation.NO_LINES)
                return p1.copy(
                    axisState = AxisState(showVertical = false, showHorizontal = false)
                )
            }
            8 -> {
                val p1 = p1 as MivaFenState
                viewModel.analytics.onLine(LineType.LASER_LINES, LineOrientation.VERTICAL)
                // Example: case 8 shows vertical laser lines and hides horizontal ones, whatever
                // p1 held before.
                return p1.copy(
                    laserAxesState = LaserAxesState(showVertical = true, showHorizontal = false)
                )
            }
            9 -> {
                val p1 = p1 as MivaFenState
                viewModel.analytics.onLine(LineType.LASER_LINES, LineOrientation.HORIZONTAL)
                return p1.copy(
                    laserAxesState = LaserAxesState(showVertical = false, showHorizontal = true)
                )
            }
            10 -> {
                val p1 = p1 as MivaFenState
                viewModel.analytics.onLine(LineType.LASER_LINES, LineOrientation.ALL)
                return p1.copy(
                    laserAxesState = LaserAxesState(showVertical = true, showHorizontal = true)
                )
            }
            11 -> {
                val p1 = p1 as MivaFenState
                viewModel.analytics.onLine(LineType.GRID_LINES, LineOrientation.ALL)
                return p1.copy(
                    axisState = AxisState(showVertical = true, showHorizontal = true)
                )
            }
            12 -> {
                val p1 = p1 as MivaFenState
                viewModel.analytics.onLine(LineType.GRID_LINES, LineOrientation.VERTICAL)
                return p1.copy(
                    axisState = AxisState(showVertical = true, showHorizontal = false)
                )
            }
            else -> {
                // Every id not listed above, including negative ids and ids over 12, lands here
                // and shows only horizontal grid lines.
                val p1 = p1 as MivaFenState
                viewModel.analytics.onLine(LineType.GRID_LINES, LineOrientation.HORIZONTAL)
                return p1.copy(
                    axisState = AxisState(showVertical = false, showHorizontal = true)
                )
            }
        }
    }
}
