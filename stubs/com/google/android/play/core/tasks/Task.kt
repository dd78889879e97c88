/*
 * Stand-in for Play Core's Task (com.google.android.play.core.tasks): a task that is already
 * finished, with a result or an exception; listeners are called on the main thread.
 */
package com.google.android.play.core.tasks

import android.os.Handler
import android.os.Looper

fun interface OnCompleteListener<ResultT> {
    fun onComplete(task: Task<ResultT>)
}

class Task<ResultT> private constructor(private val value: ResultT?, val exception: Exception?) {
    private val mainHandler = Handler(Looper.getMainLooper())

    val isComplete: Boolean get() = true
    val isSuccessful: Boolean get() = exception == null

    @Suppress("UNCHECKED_CAST")
    val result: ResultT
        get() = if (exception == null) value as ResultT else throw RuntimeException(exception)

    fun addOnCompleteListener(listener: OnCompleteListener<ResultT>): Task<ResultT> = apply {
        mainHandler.post { listener.onComplete(this) }
    }

    companion object {
        fun <ResultT> forResult(result: ResultT): Task<ResultT> = Task(result, null)
    }
}
