package app.functions;

import app.core.FunctionBase;

/**
 * A single-argument function; the argument and result are both untyped Objects.
 */
public interface Function1
    extends FunctionBase
{

    public abstract Object invoke(Object obj);
}
