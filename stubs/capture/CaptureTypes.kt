/*
 * Stand-in for CameraX's ImageCapture.Builder, Preview.SurfaceProvider, the image-capture pipeline holder and its
 * exception, and the names the JPEG pipeline gives ImageProxy and SurfaceRequest.
 */
package capture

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
    fun onSurfaceRequested(request: PreviewSurfaceRequest)
}

/** The capture pipeline holder; its pipeline is null until the pipeline is built. */
class CaptureStage {
    @JvmField
    var pipeline: Pipeline? = null

    class Pipeline(@JvmField val processor: Any?)
}

/** ImageCaptureException as the JPEG encoder throws it. */
class ImageException(message: String?, cause: Throwable?) : Exception(message, cause)

typealias ImagePlane = z.E_2
typealias PreviewSurfaceRequest = core.SurfaceRequest
