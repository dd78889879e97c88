/* Stand-in for Guava's ListenableFuture as CameraX hands it around: a Future whose listeners run on their executor once it is done. */
package result

import java.util.concurrent.Executor
import java.util.concurrent.Future

interface AsyncResult : Future<Any?> {
    /** Runs [listener] on [executor] when the future is done, at once if it already is. */
    fun addListener(listener: Runnable, executor: Executor)
}
