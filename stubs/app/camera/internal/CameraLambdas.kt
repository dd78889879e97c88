/*
 * Stand-in for CameraX lambdas used beside DispatchAdapter: the AsyncFunction that hands a value to the
 * wrapped function, and the FutureCallback that completes ProcessCameraProvider's initialization.
 */
package app.camera.internal

import camera.LevelMode
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import futures.AsyncTransform
import futures.ResultCallback
import result.AsyncResult

class UnaryAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : AsyncTransform {
    override fun apply(input: Any?): AsyncResult = (target as AsyncTransform).apply(input)
}

/** Completes [completer] with [value] when the watched future succeeds, and with its error when it fails. */
class CallbackAdapter(@JvmField val kind: Int, @JvmField val completer: Completer, @JvmField val value: Any?) : ResultCallback, LevelMode {
    override fun onSuccess(result: Any?) {
        completer.set(value)
    }

    override fun onFailure(error: Throwable?) {
        completer.setException(error!!)
    }
}
