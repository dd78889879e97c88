/*
 * A property that is also a Function2, adding no members of its own.
 */
package app.reflect.api;

import app.functions.Function2;

public interface KPropertyAccessor extends KProperty2, Function2 {
}
