/* kotlinx-coroutines' Executor.asCoroutineDispatcher() under the name firebase-common-ktx's registrar calls. */
package app.dispatch

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

fun ExecutorDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
