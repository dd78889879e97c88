package app.camera

import androidx.compose.runtime.Composer
import app.compose.CameraController

/** ui.camera.CameraPreview in the shape the Java restart lambdas call (ComposeActionWrapper kind 0). */
fun CameraPreview(controller: CameraController, composer: Composer, changed: Int) = ui.camera.CameraPreview(controller)
