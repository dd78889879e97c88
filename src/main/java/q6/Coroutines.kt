package q6

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Short names of the kotlin.coroutines types.
typealias c_2 = Continuation<Any?>
typealias k_2 = Continuation<Any?>
typealias i_2 = CoroutineContext
typealias g_2 = CoroutineContext.Element

/** The context made of [left] with [element] added last. */
fun b_2(element: CoroutineContext.Element, left: CoroutineContext): CoroutineContext = left + element
