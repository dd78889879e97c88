/*
 * Marker type extending Kotlin's base Function without declaring any methods.
 */
package app.functions;

import kotlin.Function;

public interface Function02
    extends Function
{
}
