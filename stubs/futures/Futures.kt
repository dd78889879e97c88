/*
 * Stand-in for CameraX's future utilities (androidx.camera.core.impl.utils.futures): Futures.immediateFuture,
 * immediateFailedFuture, transformAsync, nonCancellationPropagating and addCallback, FutureChain and ListFuture,
 * and the screen-flash timeout task.
 */
package futures

import completion.Completer
import completion.CompletionTarget
import completion.TaskInitializer
import concurrent.FutureValues
import concurrent.ResultCompleter
import concurrent.SameThreadExecutor
import concurrent.SettableResult
import result.AsyncResult
import java.util.concurrent.CancellationException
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

/** A future that is done from the start: kind 1 failed with [value] as its error, any other kind holds [value]. */
class ImmediateFuture(@JvmField val kind: Int, value: Any?) : SettableResult() {
    init {
        if (kind == 1) setException(value as Throwable) else set(value)
    }

    companion object {
        @JvmField
        val COMPLETED: AsyncResult = ImmediateFuture(0, null)
    }
}

/** FutureChain: a future over [delegate], with the completer that CallbackToFutureAdapter attached to it. */
open class ChainedFuture(@JvmField val delegate: AsyncResult) : AsyncResult by delegate {
    @JvmField
    var completer: ResultCompleter? = null

    override fun toString(): String = "FutureChain[$delegate]"

    companion object {
        @JvmStatic
        fun from(future: AsyncResult): ChainedFuture = future as? ChainedFuture ?: ChainedFuture(future)
    }
}

typealias FutureChain = ChainedFuture

/** ListFuture, as far as its completer goes. */
class ListResultFuture : SettableResult() {
    @JvmField
    var completer: ResultCompleter? = null
}

object FutureUtils {
    @JvmStatic
    fun immediate(value: Any?): AsyncResult = ImmediateFuture(0, value)

    /** A future with [input]'s outcome that can be cancelled without cancelling [input]. */
    @JvmStatic
    fun wrap(input: AsyncResult): AsyncResult {
        val output = SettableResult()
        input.addListener({ copy(input, output) }, SameThreadExecutor.INSTANCE)
        return output
    }

    /** Once [input] is done, runs [function] on its value on [executor]; the chain ends with that future's outcome. */
    @JvmStatic
    fun transform(input: AsyncResult, function: AsyncTransform, executor: Executor): ChainedFuture {
        val output = SettableResult()
        input.addListener({
            if (input.isCancelled) {
                output.cancel(false)
            } else {
                try {
                    val next = function.apply(FutureValues.getDone(input))
                    next.addListener({ copy(next, output) }, SameThreadExecutor.INSTANCE)
                } catch (e: ExecutionException) {
                    output.setException(e.cause ?: e)
                } catch (e: Exception) {
                    output.setException(e)
                }
            }
        }, executor)
        return ChainedFuture(output)
    }

    private fun copy(from: AsyncResult, to: SettableResult) {
        try {
            to.set(FutureValues.getDone(from))
        } catch (e: ExecutionException) {
            to.setException(e.cause ?: e)
        } catch (e: CancellationException) {
            to.cancel(false)
        }
    }
}

typealias FutureOps = FutureUtils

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
) : TaskInitializer {
    override fun initialize(completer: Completer): Any? {
        executor.execute { target.apply(System.currentTimeMillis() + timeoutMillis) { completer.set(null) } }
        return "TimeoutTask[$timeoutMillis ms]"
    }
}
