package app.functions;

import app.core.FunctionBase;

/**
 * Marker interface.
 */
public interface FunctionMarker extends FunctionBase {
}
