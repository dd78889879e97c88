/*
 * Collects the view model's permission events and maps each one to a side effect: requesting a
 * permission, switching the torch, or turning a graphics layer into a bitmap for capture or
 * saving. collectLatest cancels the handling of one event when the next arrives. The capture and
 * save work is launched on the receiving scope, not inside the collector, so a newer event does
 * not cancel it.
 */
package app.mivafen

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import app.compose.CameraController
import app.mivafen.PermissionEvent.PermissionCheckAction
import app.mivafen.PermissionEvent.PermissionResult
import app.navigation.DeferredAction
import app.util.ObjectHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun CoroutineScope.startup(
    viewModel: MivaFenViewModel,
    permissionLauncher: ActivityResultLauncher<Array<String>>,
    cameraController: CameraController,
    premiumLoading: MutableState<Boolean>,
    cameraStarting: MutableState<Boolean>,
    bitmapSource: GraphicsLayer
) {
    viewModel.permissionEvents.collectLatest { event ->
        when (event) {
            is PermissionCheckAction -> permissionLauncher.launch(arrayOf(event.action.kind))
            is PermissionResult -> cameraController.enableTorch(false, DeferredAction(3, event, viewModel))
            PermissionEvent.CameraOn -> {
                cameraStarting.value = true
                launch {
                    // The layer is converted to a bitmap before the picture is taken. The captured
                    // image and this bitmap then go to handleBitmap on the controller's callback
                    // executor.
                    val bitmap = bitmapSource.toImageBitmap().asAndroidBitmap()
                    cameraController.imageCapture.takePicture(
                        CameraController.callbackExecutor,
                        {
                            viewModel.handleBitmap(it, bitmap)
                        }
                    )
                }
            }
            PermissionEvent.FlashOn -> cameraController.enableTorch(true) {}
            PermissionEvent.CameraOff -> {
                // Nothing in this function sets premiumLoading back to false.
                premiumLoading.value = true
                launch {
                    val bitmap = bitmapSource.toImageBitmap().asAndroidBitmap()
                    viewModel.saveBitmap(bitmap)
                }
            }
        }
    }
}
