/*
 * Stand-in for CameraX's future utilities (androidx.camera.core.impl.utils.futures): Futures.immediateFuture,
 * nonCancellationPropagating and transformAsync, ImmediateFuture, FutureChain and ListFuture.
 */
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import concurrent.FutureValues
import concurrent.SameThreadExecutor
import concurrent.SettableResult
import futures.AsyncTransform
import result.AsyncResult
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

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

/** A future over [delegate], with the completer that CallbackToFutureAdapter attached to it. */
open class FutureChain(@JvmField val delegate: AsyncResult) : AsyncResult by delegate {
    @JvmField
    var completer: Completer? = null

    override fun toString(): String = "FutureChain[$delegate]"

    companion object {
        @JvmStatic
        fun from(future: AsyncResult): FutureChain = future as? FutureChain ?: FutureChain(future)
    }
}

/** ListFuture, as far as its completer goes. */
class ListFuture : SettableResult() {
    @JvmField
    var completer: Completer? = null
}

object Futures {
    @JvmStatic
    fun immediateFuture(value: Any?): AsyncResult = ImmediateFuture(0, value)

    /** A future with [input]'s outcome that can be cancelled without cancelling [input]. */
    @JvmStatic
    fun nonCancellationPropagating(input: AsyncResult): AsyncResult {
        val output = SettableResult()
        input.addListener({ copy(input, output) }, SameThreadExecutor.INSTANCE)
        return output
    }

    /** Once [input] is done, runs [function] on its value on [executor]; the chain ends with that future's outcome. */
    @JvmStatic
    fun transformAsync(input: AsyncResult, function: AsyncTransform, executor: Executor): FutureChain {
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
        // Cancelling the returned chain here leaves [input] and the transform's future running;
        // CameraX's transformAsync cancels them as well.
        return FutureChain(output)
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
