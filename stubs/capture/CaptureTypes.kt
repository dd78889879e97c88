/* Stand-in for CameraX's ImageCapture.Builder, Preview.SurfaceProvider and the image-capture pipeline holder. */
package capture

import androidx.camera.core.SurfaceRequest
import camcore.ImmutableOptions
import camcore.MutableOptions
import camera.FrameOutput

/** ImageCapture.Builder. */
class UseCaseBuilder(@JvmField val kind: Int) {
    @JvmField
    val options = MutableOptions()

    fun build(): FrameOutput = FrameOutput(ImmutableOptions.from(options))
}

/** Preview.SurfaceProvider. */
interface ProcessorCallback {
    fun onSurfaceRequested(request: SurfaceRequest)
}

/** The capture pipeline holder; its pipeline is null until the pipeline is built. */
class CaptureStage {
    @JvmField
    var pipeline: Pipeline? = null

    class Pipeline(@JvmField val processor: Any?)
}
