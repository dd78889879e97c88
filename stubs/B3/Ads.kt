/* Stand-in for the Google Mobile Ads SDK's executors (c_2: a, a thread pool; b, one background thread) and client logger (l_2). */
package B3

import logging.AdLog
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

object c_2 {
    private val daemon = ThreadFactory { runnable -> Thread(runnable, "AdWorker").apply { isDaemon = true } }

    val a: Executor by lazy { Executors.newCachedThreadPool(daemon) }
    val b: Executor by lazy { Executors.newSingleThreadExecutor(daemon) }
}

object l_2 {
    @JvmStatic
    fun j(message: String, t: Throwable?) = AdLog.error(message, t)

    @JvmStatic
    fun d(message: String) = AdLog.debug(message)
}
