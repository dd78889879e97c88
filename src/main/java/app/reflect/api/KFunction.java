/*
 * A callable that is also a Function, adding external, infix, inline, operator and suspend
 * queries.
 */
package app.reflect.api;

import kotlin.Function;

public interface KFunction extends KCallable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
