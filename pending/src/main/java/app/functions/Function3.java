package app.functions;

import app.core.FunctionBase;

/**
 * A three-argument function; arguments and the result are untyped Objects.
 */
public interface Function3
    extends FunctionBase
{

    public abstract Object invoke(Object obj, Object obj1, Object obj2);
}
