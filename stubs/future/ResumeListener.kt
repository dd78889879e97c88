/*
 * Stand-in for kotlinx-coroutines-guava's ListenableFuture.await listener (ToContinuation), R8
 * merged by kind: when the future is done it resumes the continuation with its value, its failure,
 * or a cancellation.
 */
package future

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ResumeListener(
    @JvmField val kind: Int,
    private val future: Any?,
    private val continuation: CancellableContinuation<Any?>,
) : Runnable {
    override fun run() {
        val done = future as Future<*>
        if (done.isCancelled) {
            continuation.cancel(null)
            return
        }
        try {
            continuation.resume(done.get())
        } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause ?: e)
        }
    }
}
