/*
 * Stand-in for preferences DataStore's updateData lambda (R8 name): it runs the caller's transform
 * on the current preferences.
 */
package preferences

import functions.BinaryFunction
import kotlin.coroutines.Continuation

class TransformWrapper(private val transform: BinaryFunction, private val completion: Continuation<Any?>?) : BinaryFunction {
    override fun invoke(value: Any?, continuation: Any?): Any? = transform(value, continuation)
}
