/*
 * Three-argument suspend lambda that runs its body at once when invoked: it builds a fresh
 * instance of the same kind with p3 as completion and resumes it directly with Unit, so the work
 * happens synchronously on the caller's thread. p1 and p2 are ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package compose.support

import kotlin.jvm.internal.Ref.BooleanRef

import kotlin.coroutines.Continuation

import androidx.compose.material3.SliderState

class ContinuationLambda(
    private val target: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        when (kind) {
            // Kind 0 only sets the target's flag to true; other kinds call the target's drag-end
            // callback.
            0 -> {
                // Rethrows the exception if the result passed in is a failure; results coming from
                // invoke are always a success.
                result.getOrThrow()
                (target as BooleanRef).element = true
                return unit
            }
            else -> {
                result.getOrThrow()
                (target as SliderState).gestureEndAction.invoke()
                return unit
            }
        }
    }

    /**
     * The BooleanRef or SliderState cast throws ClassCastException if target does not match the
     * kind.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val continuation = ContinuationLambda(target as BooleanRef, p3 as Continuation<Any?>, 0)
                val unit = Unit
                continuation.invokeSuspend(Result.success(unit))
                return unit
            }
            else -> {
                val continuation = ContinuationLambda(target as SliderState, p3 as Continuation<Any?>, 1)
                val unit = Unit
                continuation.invokeSuspend(Result.success(unit))
                return unit
            }
        }
    }
}
