/* Stand-in for GMS Tasks' Task (play-services-tasks), under the invented package the decompiled files use. */
package tasks

import java.util.concurrent.Executor

/** A result that arrives once: a value, an exception, or a cancellation. */
abstract class PendingTask {
    abstract fun isComplete(): Boolean

    abstract fun getException(): Exception?

    abstract fun getResult(): Any?

    /** Runs [continuation] on [executor] once this task completes; the returned task holds its outcome. */
    abstract fun continueWith(executor: Executor, continuation: Continuation): PendingTask
}

/** GMS Tasks' Continuation: turns a completed task into the next result. */
fun interface Continuation {
    @Throws(Exception::class)
    fun then(task: PendingTask): Any?
}

/** GMS Tasks' SuccessContinuation. */
fun interface SuccessStep {
    @Throws(Exception::class)
    fun then(result: Any?): PendingTask?
}

/** GMS Tasks' OnCompleteListener. */
fun interface CompletionListener {
    fun onComplete(task: PendingTask)
}

/** GMS Tasks' OnSuccessListener. */
fun interface ResultCallback {
    fun onResult(result: Any?)
}
