/*
 * Stand-in for the future CameraX's CallbackToFutureAdapter returns (completed through its Completer), and for
 * Guava's Futures.getDone and directExecutor.
 */
package concurrent

import result.AsyncResult
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

open class SettableResult : AsyncResult {
    private var state = PENDING
    private var value: Any? = null
    private var failure: Throwable? = null
    private val listeners = ArrayList<Pair<Runnable, Executor>>()
    private val done = CountDownLatch(1)

    /** What the resolver said the future waits for (CallbackToFutureAdapter's tag). */
    @JvmField
    var tag: Any? = null

    fun set(result: Any?): Boolean = finish(SUCCEEDED, result, null)

    fun setException(error: Throwable): Boolean = finish(FAILED, null, error)

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = finish(CANCELLED, null, null)

    override fun isCancelled(): Boolean = synchronized(this) { state == CANCELLED }

    override fun isDone(): Boolean = synchronized(this) { state != PENDING }

    override fun get(): Any? {
        done.await()
        return report()
    }

    override fun get(timeout: Long, unit: TimeUnit): Any? {
        if (!done.await(timeout, unit)) throw TimeoutException()
        return report()
    }

    override fun addListener(listener: Runnable, executor: Executor) {
        synchronized(this) {
            if (state == PENDING) {
                listeners.add(listener to executor)
                return
            }
        }
        // A RuntimeException thrown by the executor here reaches the caller, where androidx's
        // resolvable future logs it and returns.
        executor.execute(listener)
    }

    private fun finish(newState: Int, result: Any?, error: Throwable?): Boolean {
        val ready: List<Pair<Runnable, Executor>>
        synchronized(this) {
            if (state != PENDING) return false
            state = newState
            value = result
            failure = error
            ready = ArrayList(listeners)
            listeners.clear()
        }
        done.countDown()
        // A throwing executor ends this loop, so later listeners never run, and the exception
        // reaches the caller of set, setException or cancel; androidx's resolvable future logs it
        // and runs the remaining listeners.
        for ((listener, executor) in ready) executor.execute(listener)
        return true
    }

    private fun report(): Any? = synchronized(this) {
        when (state) {
            SUCCEEDED -> value
            FAILED -> throw ExecutionException(failure)
            else -> throw CancellationException("Task was cancelled.")
        }
    }

    override fun toString(): String = "${super.toString()}[tag=$tag]"

    private companion object {
        const val PENDING = 0
        const val SUCCEEDED = 1
        const val FAILED = 2
        const val CANCELLED = 3
    }
}

object FutureValues {
    /** The value of a future that is already done; a failure comes out as ExecutionException. */
    @JvmStatic
    fun getDone(future: Future<*>): Any? {
        check(future.isDone) { "Future was expected to be done: $future" }
        return future.get()
    }
}

enum class SameThreadExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
