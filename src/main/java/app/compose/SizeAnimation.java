/*
 * Coroutine body that sets a size state to size times 40 dp in a single step, without suspending.
 * create copies the captured size and state onto a new continuation. invoke builds that copy and
 * runs it at once with Unit.
 */
package app.compose;

import kotlin.coroutines.Continuation;

import app.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.ui.unit.Dp;

public final class SizeAnimation extends SuspendLambda implements Function2 {
    public final int size;
    public final MutableState sizeState;

    public SizeAnimation(int i, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.size = i;
        this.sizeState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SizeAnimation(this.size, this.sizeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SizeAnimation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the state is touched.
        ResultKt.throwOnFailure(obj);
        // size is cast to float before the multiply, so a large int cannot overflow. For example,
        // size 3 gives Dp(120.0).
        this.sizeState.setValue(new Dp((float) this.size * 40));
        return Unit.INSTANCE;
    }
}
