/* Stand-in for a GMS Tasks continuation chosen by kind: it runs its Callable when the previous task is done (Crashlytics' worker queue). */
package common

import java.util.concurrent.Callable
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class TaggedContinuation(@JvmField val kind: Int, @JvmField val target: Any?) : Continuation {
    override fun then(task: Task): Any? = (target as Callable<*>).call()
}
