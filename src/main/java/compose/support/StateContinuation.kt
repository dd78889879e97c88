@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package compose.support

import m6.A_2

class StateContinuation(
    private val owner: androidx.activity.compose.PredictiveBackHandlerCallback,
    private val flag: Boolean,
    completion: q6.c_2?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): q6.c_2 = StateContinuation(owner, flag, completion as q6.c_2)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // f.g() runs only on a change from a true to false while owner.g is false.
        if (!flag && !owner.g && owner.a) {
            owner.f?.g()
        }
        // Assigned after the check above, so that check sees the previous value.
        owner.a = flag
        // Called on every run, even when the value did not change.
        val onChanged = owner.c
        if (onChanged != null) {
            (onChanged as Function0<*>).invoke()
        }
        return A_2.a
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = create(p1, p2 as q6.c_2) as StateContinuation
        val unit = A_2.a
        continuation.invokeSuspend(Result.success(unit))
        return unit
    }
}
