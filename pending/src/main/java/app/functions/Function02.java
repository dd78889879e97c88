package app.functions;

import app.core.FunctionBase;

/**
 * Declares no invoke method, so implementations expose only the base contract.
 */
public interface Function02
    extends FunctionBase
{
}
