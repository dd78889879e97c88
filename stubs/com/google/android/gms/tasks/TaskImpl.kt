/* Stand-in for GMS Tasks' task implementation and its TaskCompletionSource role. */
package com.google.android.gms.tasks

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class TaskImpl : Task() {
    private val lock = Object()
    private var complete = false
    private var result: Any? = null
    private var exception: Exception? = null
    private val continuations = ArrayList<Runnable>()

    @JvmField
    @Volatile
    var canceled = false

    override fun isComplete(): Boolean = synchronized(lock) { complete }

    override fun getException(): Exception? = synchronized(lock) { exception }

    override fun getResult(): Any? = synchronized(lock) {
        check(complete) { "Task is not yet complete" }
        if (canceled) throw CancellationException("Task is already canceled.")
        // A failed task throws a plain RuntimeException here, where GMS Tasks throws its
        // RuntimeExecutionException subclass around the same cause.
        exception?.let { throw RuntimeException(it) }
        result
    }

    fun complete(value: Any?) = finish { result = value }

    fun fail(error: Exception) = finish { exception = error }

    fun cancel() = finish { canceled = true }

    /**
     * A second completion is ignored and gives false, as trySetResult does in GMS Tasks, whose
     * setResult throws instead.
     */
    private fun finish(set: () -> Unit): Boolean {
        val pending = synchronized(lock) {
            if (complete) return false
            set()
            complete = true
            lock.notifyAll()
            ArrayList(continuations).also { continuations.clear() }
        }
        pending.forEach { it.run() }
        return true
    }

    /** Waits up to [timeout] for completion; returns whether the task completed. */
    fun await(timeout: Long, unit: TimeUnit): Boolean {
        val deadline = System.nanoTime() + unit.toNanos(timeout)
        synchronized(lock) {
            while (!complete) {
                val left = deadline - System.nanoTime()
                if (left <= 0) return false
                TimeUnit.NANOSECONDS.timedWait(lock, left)
            }
        }
        return true
    }

    override fun continueWith(executor: Executor, continuation: Continuation): Task {
        val next = TaskImpl()
        val step = Runnable {
            executor.execute {
                try {
                    next.complete(continuation.then(this))
                } catch (e: Exception) {
                    next.fail(e)
                }
            }
        }
        val now = synchronized(lock) { complete.also { if (!it) continuations.add(step) } }
        if (now) step.run()
        return next
    }

    companion object {
        /** Tasks.forResult. */
        @JvmStatic
        fun forResult(value: Any?): TaskImpl = TaskImpl().apply { complete(value) }
    }
}
