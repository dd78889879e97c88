/*
 * Stand-ins for Firebase Crashlytics' controller (CrashlyticsController) as its uncaught-exception
 * path uses it: a worker whose task queue runs one crash handler after another. Nothing is sent;
 * each handled crash is kept in [CrashController.fatalReports].
 */
package crash

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import settings.CrashSettings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskImpl

/** Tasks chained on [tail] run in order on [executor]; [lock] guards the tail. */
class TaskQueue(@JvmField val executor: Executor) {
    @JvmField
    val lock = Any()

    @JvmField
    var tail: Task = TaskImpl.forResult(null)
}

/** CrashlyticsWorker: one background thread and its queue. */
class CrashWorker(@JvmField val executor: Executor = Executors.newSingleThreadExecutor()) {
    @JvmField
    val queue = TaskQueue(executor)
}

class CrashController(@JvmField val worker: CrashWorker = CrashWorker()) {
    data class FatalReport(val timestamp: Long, val error: Throwable, val threadName: String)

    @JvmField
    val fatalReports: MutableList<FatalReport> = ArrayList()
}

/** Records one uncaught exception with its controller. */
class CrashHandlerTask(
    private val controller: CrashController,
    private val timestamp: Long,
    private val error: Throwable,
    private val thread: Thread,
    private val settings: CrashSettings,
) : Callable<Any?> {
    override fun call(): Any? {
        synchronized(controller.fatalReports) {
            controller.fatalReports.add(CrashController.FatalReport(timestamp, error, thread.name))
        }
        return null
    }
}

object TaskAwait {
    /** Crashlytics' Utils.awaitEvenIfOnMainThread: the task's result within 4 seconds. */
    @JvmStatic
    @Throws(InterruptedException::class, java.util.concurrent.TimeoutException::class)
    fun await(task: Task): Any? {
        if (!(task as TaskImpl).await(4, java.util.concurrent.TimeUnit.SECONDS)) throw java.util.concurrent.TimeoutException()
        if (task.canceled) throw java.util.concurrent.CancellationException("Task is already canceled")
        task.getException()?.let { throw IllegalStateException(it) }
        return task.getResult()
    }
}
