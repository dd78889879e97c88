package app.functions;

import kotlin.Function;

/**
 * Marker interface.
 */
public interface FunctionMarker extends Function {
}
