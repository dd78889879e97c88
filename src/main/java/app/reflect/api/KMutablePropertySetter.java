/*
 * A property that is also a Function1, with a setter() returning nothing.
 */
package app.reflect.api;

import app.functions.Function1;

public interface KMutablePropertySetter extends KProperty2, Function1 {
    void setter();
}
