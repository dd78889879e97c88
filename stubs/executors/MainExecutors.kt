/* Stand-in for CameraX's CameraXExecutors.mainThreadExecutor and ContextCompat.getMainExecutor. */
package executors

import android.content.Context
import android.os.Handler
import platform.MainThreadExecutor
import java.util.concurrent.Executor

object MainExecutors {
    private val main = MainThreadExecutor()

    @JvmStatic
    fun main(): MainThreadExecutor = main

    /** Runs commands on [context]'s main looper. */
    @JvmStatic
    fun forContext(context: Context): Executor {
        val handler = Handler(context.mainLooper)
        return Executor { handler.post(it) }
    }
}
