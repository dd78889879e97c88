/* Stand-in for the CameraX initialize-future function. */
package functions

import androidx.camera.core.CameraX
import futures.AsyncTransform
import result.AsyncResult

/** `input -> cameraX.getInitializeFuture()`. */
class InitFunction(@JvmField val kind: Int, @JvmField val runtime: CameraX) : AsyncTransform {
    override fun apply(input: Any?): AsyncResult = runtime.initFuture
}
