/* Stand-in for CameraX's CallbackToFutureAdapter.getFuture. */
package concurrency

import completion.Completer
import completion.TaskInitializer
import concurrent.SettableResult

object MainExecutors {
    /** A new future, whose completer [resolver] receives; an exception from [resolver] fails it. */
    @JvmStatic
    fun toFuture(resolver: TaskInitializer): SettableResult {
        val future = SettableResult()
        try {
            future.tag = resolver.initialize(Completer(future))
        } catch (e: Exception) {
            future.setException(e)
        }
        return future
    }
}
