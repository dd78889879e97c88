package app.functions;

import app.core.FunctionBase;

/**
 * A two-argument function; arguments and the result are untyped Objects.
 */
public interface Function2
    extends FunctionBase
{

    public abstract Object invoke(Object obj, Object obj1);
}
