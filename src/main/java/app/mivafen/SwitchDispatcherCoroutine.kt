/*
 * Chooses an event from the camera state and the premium flag. Premium users get CameraOn or
 * CameraOff to match the camera state. Non-premium users get PermissionGranted on the calibration
 * events in both cases.
 */
package app.mivafen

class SwitchDispatcherCoroutine(private val viewModel: MivaFenViewModel) {
    suspend fun run() {
        if (viewModel.uiState.cameraState == CameraModuleState.ON) {
            if (viewModel.uiState.isPremium) {
                viewModel.permissionEvents.emit(PermissionEvent.CameraOn)
            } else {
                viewModel.calibrationEvents.emit(CalibrationEvent.PermissionGranted)
            }
        } else if (viewModel.uiState.isPremium) {
            viewModel.permissionEvents.emit(PermissionEvent.CameraOff)
        } else {
            viewModel.calibrationEvents.emit(CalibrationEvent.PermissionGranted)
        }
    }
}
