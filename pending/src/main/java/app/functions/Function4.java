package app.functions;

import app.core.FunctionBase;

/**
 * A four-argument function; arguments and the result are untyped Objects.
 */
public interface Function4
    extends FunctionBase
{

    public abstract Object invoke(Object obj, Object obj1, Object obj2, Object obj3);
}
