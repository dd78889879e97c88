/* Stand-in for kotlinx-coroutines-guava's cancellation handler: cancelling the awaiting coroutine cancels the future. */
package common

import java.util.concurrent.Future

class CancelHandler(@JvmField val kind: Int, @JvmField val future: Future<*>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
