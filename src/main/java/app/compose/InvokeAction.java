/*
 * Runs a stored Function0 when invoked and returns Unit. Every kind, whether 0, 1 or any other
 * value, takes the same step of calling the action once, so kind never changes the result.
 */
package app.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {

    public final int kind;
    public final Function0 action;

    public InvokeAction(Function0 function0, int i) {
        this.kind = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
