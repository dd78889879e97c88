/* Stand-in for CameraX's CallbackToFutureAdapter.getFuture under the name CameraController uses. */
package app.compose

import completion.TaskInitializer
import concurrent.SettableResult

object TaskUtils {
    @JvmStatic
    fun futureOf(resolver: TaskInitializer): SettableResult = concurrency.MainExecutors.toFuture(resolver)
}
