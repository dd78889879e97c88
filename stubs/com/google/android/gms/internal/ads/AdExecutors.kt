/* Stand-in for the Google Mobile Ads SDK's executors: a thread pool and one background thread. */
package com.google.android.gms.internal.ads

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

object AdExecutors {
    private val daemon = ThreadFactory { runnable -> Thread(runnable, "AdWorker").apply { isDaemon = true } }

    val threadPool: Executor by lazy { Executors.newCachedThreadPool(daemon) }
    val backgroundThread: Executor by lazy { Executors.newSingleThreadExecutor(daemon) }
}
