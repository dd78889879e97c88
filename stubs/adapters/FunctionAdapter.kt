/* Stand-in for CameraX's Futures.transform wrapper: a plain function used where a future-returning one is expected. */
package adapters

import androidx.arch.core.util.Function
import futures.AsyncTransform
import androidx.camera.core.impl.utils.futures.Futures
import result.AsyncResult

class FunctionAdapter(@JvmField val kind: Int, @JvmField val function: Function<Any?, Any?>) : AsyncTransform {
    override fun apply(input: Any?): AsyncResult = Futures.immediateFuture(function.apply(input))
}
