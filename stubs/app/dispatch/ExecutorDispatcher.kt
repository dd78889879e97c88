/* kotlinx-coroutines' Executor.asCoroutineDispatcher(), as firebase-common-ktx's registrar calls it. */
package app.dispatch

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

fun ExecutorDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
