/*
 * Suspend lambda that, when invoked, makes a fresh copy with the given completion and runs it at
 * once, storing flag into the back callback's a. When flag is false while a is true and g is
 * false, it first calls g on f, if f is set; afterwards it calls c when non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package compose.support

import kotlin.coroutines.Continuation

class StateContinuation(
    private val owner: androidx.activity.compose.PredictiveBackHandlerCallback,
    private val flag: Boolean,
    completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), (Any?, Any?) -> Any? {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> = StateContinuation(owner, flag, completion as Continuation<Any?>)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (!flag && !owner.g && owner.a) {
            owner.f?.g()
        }
        owner.a = flag
        val onChanged = owner.c
        if (onChanged != null) {
            (onChanged as Function0<*>).invoke()
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val continuation = create(p1, p2 as Continuation<Any?>) as StateContinuation
        val unit = Unit
        continuation.invokeSuspend(Result.success(unit))
        return unit
    }
}
