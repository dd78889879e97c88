/* Stand-in for kotlinx-coroutines-guava's ListenableFuture.await listener: resumes the coroutine with the future's outcome. */
package future

import concurrent.FutureValues
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ResumeListener(
    @JvmField val kind: Int,
    @JvmField val future: Future<*>,
    @JvmField val continuation: CancellableContinuation<Any?>
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel(null)
            return
        }
        try {
            continuation.resume(FutureValues.getDone(future))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause ?: e)
        }
    }
}
