/*
 * Stand-in for Firebase Crashlytics' startup report handling as ObjectHolder's `then` drives it:
 * the report coordinator sends the stored reports (nothing leaves this host: they are kept as
 * sent), and [unsentHandled] completes once that is done.
 */
package crash

import java.util.concurrent.Executor
import com.google.android.gms.tasks.TaskImpl

class CrashReportController(@JvmField val worker: CrashWorker = CrashWorker()) {
    class ReportCoordinator {
        @JvmField val pending: MutableList<Any> = ArrayList()
        @JvmField val sent: MutableList<Any> = ArrayList()

        fun dispatchReports(executor: Executor, sessionId: String?) {
            executor.execute {
                synchronized(this) {
                    sent.addAll(pending)
                    pending.clear()
                }
            }
        }
    }

    @JvmField
    val reportCoordinator = ReportCoordinator()

    @JvmField
    val unsentHandled = TaskImpl()

    companion object {
        /** Logs the app-exit reasons the system kept; this host keeps none. */
        @JvmStatic
        fun logAppExceptionEvents(controller: CrashReportController) {}
    }
}
