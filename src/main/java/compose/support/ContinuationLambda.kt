@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package compose.support

import kotlin.jvm.internal.Ref.BooleanRef as v_2

import m6.A_2

import androidx.compose.material3.SliderState

/**
 * Arity-3 suspend lambda; each invoke builds a fresh instance bound to the completion in p3 and
 * runs its body at once.
 */
class ContinuationLambda(
    private val target: Any?,
    completion: q6.c_2?,
    private val kind: Int
) : kotlin.coroutines.jvm.internal.SuspendLambda(3, completion), (Any?, Any?, Any?) -> Any? {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = A_2.a
        when (kind) {
            // Kind 0 only sets the target's X flag to true; other kinds call the target's drag-end
            // callback.
            0 -> {
                result.getOrThrow()
                (target as v_2).element = true
                return unit
            }
            else -> {
                result.getOrThrow()
                (target as SliderState).gestureEndAction.invoke()
                return unit
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val continuation = ContinuationLambda(target as v_2, p3 as q6.c_2, 0)
                val unit = A_2.a
                continuation.invokeSuspend(Result.success(unit))
                return unit
            }
            else -> {
                val continuation = ContinuationLambda(target as SliderState, p3 as q6.c_2, 1)
                val unit = A_2.a
                continuation.invokeSuspend(Result.success(unit))
                return unit
            }
        }
    }
}
