/*
 * Stand-in for CameraX's use cases: UseCase, Preview (stream output) and ImageCapture (frame output), their
 * builders' option holder, and CameraSelector. A use case gets its camera while its lifecycle keeps the camera
 * open; the preview then asks its surface provider for a surface, and a picture is one frame of the camera.
 */
package camera

import android.util.Log
import android.util.Size
import camcore.ImmutableOptions
import camcore.LensFilter
import camcore.MutableOptions
import camcore.OutputConfig
import camcore.StreamConfig
import capture.ProcessorCallback
import androidx.camera.core.SurfaceRequest
import executors.MainExecutors
import resolution.ResolutionPreference
import java.util.concurrent.Executor
import androidx.camera.core.ImageProxy

abstract class CameraUseCase(@JvmField val options: ImmutableOptions) {
    /** The camera this use case is attached to while that camera is open. */
    @JvmField
    var camera: CameraInternal? = null

    /** The resolution selector's bound size, or 640x480 without one. */
    val resolution: Size
        get() = (options.retrieveOrNull(OutputConfig.selectorOption) as ResolutionPreference?)?.sizeStrategy?.size
            ?: Size(640, 480)

    open fun attach(camera: CameraInternal) {
        this.camera = camera
    }

    open fun detach() {
        camera = null
    }
}

/** Preview: hands a surface request to its surface provider each time its camera opens. */
class StreamOutput(config: StreamConfig) : CameraUseCase(config.options) {
    /** Where the surface provider is called. */
    @JvmField
    var executor: Executor = defaultExecutor

    private var provider: ProcessorCallback? = null
    private var request: SurfaceRequest? = null

    fun setSurfaceProvider(executor: Executor, provider: ProcessorCallback?) {
        this.executor = executor
        this.provider = provider
        camera?.let { sendRequest(it) }
    }

    fun setSurfaceProvider(provider: ProcessorCallback?) = setSurfaceProvider(defaultExecutor, provider)

    override fun attach(camera: CameraInternal) {
        super.attach(camera)
        sendRequest(camera)
    }

    override fun detach() {
        request?.release()
        request = null
        super.detach()
    }

    private fun sendRequest(camera: CameraInternal) {
        request?.release()
        val target = provider ?: return
        val next = SurfaceRequest(resolution, camera)
        request = next
        executor.execute { target.onSurfaceRequested(next) }
    }

    companion object {
        @JvmField
        val defaultExecutor: Executor = MainExecutors.main()
    }
}

/** ImageCapture: a picture is one frame of the open camera, at this use case's resolution. */
class FrameOutput(options: ImmutableOptions) : CameraUseCase(options) {
    /** Gives [callback], on [executor], the image of one frame; without an open camera there is no picture. */
    fun takePicture(executor: Executor, callback: (ImageProxy) -> Any?) {
        val camera = this.camera
        // Without a camera this stub only logs and the callback never runs; CameraX's ImageCapture
        // also reports the missing camera to the caller as an error.
        if (camera == null) {
            Log.w("ImageCapture", "Not bound to a valid Camera [$this]")
            return
        }
        val image = camera.capture(resolution)
        executor.execute { callback(image) }
    }
}

/** Preview.Builder's options. */
class ConfigBuilder(@JvmField val kind: Int) {
    @JvmField
    val options = MutableOptions()
}

/** CameraSelector: the first camera that every filter accepts. */
class LensSelector(@JvmField val filters: LinkedHashSet<Any?>) {
    fun select(cameras: List<CameraInternal>): CameraInternal =
        cameras.firstOrNull { camera -> filters.all { (it as LensFilter).accepts(camera) } }
            ?: throw IllegalArgumentException("No available camera can be found")
}
