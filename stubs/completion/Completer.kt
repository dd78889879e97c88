/* Stand-in for CameraX's CallbackToFutureAdapter.Completer and Resolver, and the screen-flash target a timeout task waits on. */
package completion

import concurrent.SettableResult

class Completer(private val future: SettableResult) {
    fun set(value: Any?): Boolean = future.set(value)

    fun setException(error: Throwable): Boolean = future.setException(error)

    /** [set] under the name the surface-list callback uses. */
    fun complete(value: Any?): Boolean = set(value)

    /** [setException] under the name the surface-list callback uses. */
    fun fail(error: Throwable?): Boolean = setException(error!!)
}

/** Hands a completer to the work that will complete it; the answer labels the future. */
interface TaskInitializer {
    fun initialize(completer: Completer): Any?
}

/** Something that calls [done] once it has finished, at the latest by [deadlineMillis]. */
interface CompletionTarget {
    fun apply(deadlineMillis: Long, done: Runnable)
}
