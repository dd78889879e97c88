/* Stand-in for AndroidX concurrent-futures' CallbackToFutureAdapter: getFuture, its Resolver and its Completer. */
package androidx.concurrent.futures

import concurrent.SettableResult

object CallbackToFutureAdapter {
    /** A new future, whose completer [resolver] receives; an exception from [resolver] fails it. */
    @JvmStatic
    fun getFuture(resolver: Resolver): SettableResult {
        val future = SettableResult()
        try {
            future.tag = resolver.attachCompleter(Completer(future))
        } catch (e: Exception) {
            future.setException(e)
        }
        return future
    }

    /** Hands a completer to the work that will complete it; the answer labels the future. */
    interface Resolver {
        fun attachCompleter(completer: Completer): Any?
    }

    /**
     * Unlike AndroidX, a completer dropped uncompleted never fails its future.
     */
    class Completer(private val future: SettableResult) {
        fun set(value: Any?): Boolean = future.set(value)

        fun setException(error: Throwable): Boolean = future.setException(error)

        /** Completes with [value], as [set] does. */
        fun complete(value: Any?): Boolean = set(value)

        /** Fails with [error], as [setException] does. */
        fun fail(error: Throwable?): Boolean = setException(error!!)
    }
}
