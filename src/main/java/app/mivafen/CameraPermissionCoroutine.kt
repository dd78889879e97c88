/*
 * Waits 50 ms, then, unless the camera module is disabled, checks the camera permission and stores
 * ON or OFF as the camera state in the view model's UI state. If permission is missing, it also
 * asks the view model for the camera permission dialog.
 */
package app.mivafen

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay

suspend fun checkCameraPermission(
    cameraModuleState: CameraModuleState,
    viewModel: MivaFenViewModel
) {
    delay(50)
    // A disabled module leaves the UI state as it was.
    if (cameraModuleState == CameraModuleState.MODULE_NOT_ENABLED) return

    val hasCameraPermission = ContextCompat.checkSelfPermission(
        viewModel.contextHolder.context,
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

    if (hasCameraPermission) {
        viewModel.setUiState(viewModel.getUiState().copy(cameraState = CameraModuleState.ON))
    } else {
        viewModel.setUiState(viewModel.getUiState().copy(cameraState = CameraModuleState.OFF))
        viewModel.showPermissionDialog(CalibrationStatus.Camera)
    }
}
