package app.reflect.api;

import core.FunctionBase;

/**
 * Callable that is also a FunctionBase and reports its function modifiers.
 */
public interface KFunction extends KCallable, FunctionBase {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
