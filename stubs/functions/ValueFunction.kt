/* Stand-in for androidx.arch.core.util.Function and the CameraX initialize-future function. */
package functions

import camera.CameraRuntime
import futures.AsyncTransform
import result.AsyncResult

interface ValueFunction {
    fun apply(input: Any?): Any?
}

/** `input -> cameraX.getInitializeFuture()`. */
class InitFunction(@JvmField val kind: Int, @JvmField val runtime: CameraRuntime) : AsyncTransform {
    override fun apply(input: Any?): AsyncResult = runtime.initFuture
}
