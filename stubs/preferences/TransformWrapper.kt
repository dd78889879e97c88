/*
 * Stand-in for preferences DataStore's updateData lambda: it runs the caller's transform
 * on the current preferences.
 */
package preferences

import kotlin.coroutines.Continuation

class TransformWrapper(private val transform: (Any?, Any?) -> Any?, private val completion: Continuation<Any?>?) : (Any?, Any?) -> Any? {
    override fun invoke(value: Any?, continuation: Any?): Any? = transform(value, continuation)
}
