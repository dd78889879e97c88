/* Stand-in for CameraX's CameraXExecutors.directExecutor and ioExecutor. */
package threads

import concurrent.SameThreadExecutor
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object ExecutorSource {
    private val shared: Executor by lazy {
        Executors.newCachedThreadPool { Thread(it, "CameraX-shared").apply { isDaemon = true } }
    }

    @JvmStatic
    fun direct(): Executor = SameThreadExecutor.INSTANCE

    @JvmStatic
    fun shared(): Executor = shared
}
