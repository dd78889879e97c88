package ui.camera

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.compose.BindCameraTask
import app.compose.CameraController
import app.core.TaggedAdapter
import com.alreno.dalledor.R
import preview.SurfaceRequestProvider

/**
 * The camera picture behind the laser: binds [controller]'s camera to the screen's lifecycle and
 * shows its preview in a PreviewView (TaggedAdapter is the PreviewView's surface provider).
 */
@Composable
fun CameraPreview(controller: CameraController) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the controller and the lifecycle owner, so binding runs again when either one
    // changes.
    LaunchedEffect(controller, lifecycleOwner) { BindCameraTask(controller, lifecycleOwner).invoke(this) }
    val description = stringResource(R.string.laser_camera_preview)
    // The factory runs once for each view, so the surface provider is set once. The description is
    // the one read at that time.
    AndroidView(
        factory = { context ->
            SurfaceRequestProvider(context).also {
                it.contentDescription = description
                controller.streamOutput.setSurfaceProvider(TaggedAdapter(0, it))
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
