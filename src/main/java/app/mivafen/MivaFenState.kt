/*
 * Immutable snapshot of the screen's state; changes are made by copying it with new values, as the
 * mode selection does when it replaces selectedMode.
 */
package app.mivafen

data class MivaFenState(
    val isPremium: Boolean,
    val cameraState: CameraModuleState,
    val isControlsMenuOpened: Boolean,
    val selectedMode: SelectedMode,
    val axisState: AxisState,
    val permissionDialogRequest: CalibrationStatus?,
    val popupState: PopupState?,
    val laserAxesState: LaserAxesState,
    val laserMode: LaserMode?,
    val angleScaleState: AngleScaleState,
    val isModeLocked: Boolean,
    val showCalibrationDialog: Boolean,
)
