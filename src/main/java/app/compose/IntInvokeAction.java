/*
 * Binds a fixed int to a one-argument callback. Invoking it with no arguments calls the callback
 * with the boxed value and returns Unit.
 */
package app.compose;

import app.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class IntInvokeAction implements Function0 {

    public final Function1 callback;
    public final int value;

    public IntInvokeAction(Function1 function1, int i) {
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
