/*
 * Stand-in for the callback types of CameraX's future utilities (AsyncFunction, FutureCallback and
 * Futures.addCallback's listener) and for the screen-flash timeout task.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import completion.CompletionTarget
import concurrent.FutureValues
import result.AsyncResult
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

/** AsyncFunction: maps a value to the future of the next value. */
interface AsyncTransform {
    fun apply(input: Any?): AsyncResult
}

/** FutureCallback. */
interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(error: Throwable?)
}

/** Futures.addCallback's listener: tells [callback] how [future] ended. */
class ChainCallback(@JvmField val kind: Int, @JvmField val future: AsyncResult, @JvmField val callback: ResultCallback) : Runnable {
    override fun run() {
        val value = try {
            FutureValues.getDone(future)
        } catch (e: ExecutionException) {
            callback.onFailure(e.cause)
            return
        } catch (e: RuntimeException) {
            callback.onFailure(e)
            return
        }
        callback.onSuccess(value)
    }
}

/** Asks [target] to finish within [timeoutMillis] and completes once it says so. */
class TimeoutTask(
    @JvmField val target: CompletionTarget,
    @JvmField val executor: Executor,
    @JvmField val timeoutMillis: Long,
    @JvmField val kind: Int
) : CallbackToFutureAdapter.Resolver {
    override fun attachCompleter(completer: Completer): Any? {
        executor.execute { target.apply(System.currentTimeMillis() + timeoutMillis) { completer.set(null) } }
        return "TimeoutTask[$timeoutMillis ms]"
    }
}
