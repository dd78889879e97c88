/* Stand-in for a GMS Tasks continuation R8 merged by kind: it runs its Callable when the previous task is done (Crashlytics' worker queue). */
package common

import java.util.concurrent.Callable
import tasks.Continuation
import tasks.PendingTask

class TaggedContinuation(@JvmField val kind: Int, @JvmField val target: Any?) : Continuation {
    override fun then(task: PendingTask): Any? = (target as Callable<*>).call()
}
