/* Stand-in for GMS Tasks' Task (play-services-tasks) with its Continuation, SuccessContinuation and OnCompleteListener. */
package com.google.android.gms.tasks

import java.util.concurrent.Executor

/** A result that arrives once: a value, an exception, or a cancellation. */
abstract class Task {
    abstract fun isComplete(): Boolean

    abstract fun getException(): Exception?

    abstract fun getResult(): Any?

    /** Runs [continuation] on [executor] once this task completes; the returned task holds its outcome. */
    abstract fun continueWith(executor: Executor, continuation: Continuation): Task
}

/** GMS Tasks' Continuation: turns a completed task into the next result. */
fun interface Continuation {
    @Throws(Exception::class)
    fun then(task: Task): Any?
}

/** GMS Tasks' SuccessContinuation. */
fun interface SuccessContinuation {
    @Throws(Exception::class)
    fun then(result: Any?): Task?
}

/** GMS Tasks' OnCompleteListener. */
fun interface OnCompleteListener {
    fun onComplete(task: Task)
}
