/*
 * A property that is also a Function0; get() returns its value as an Object.
 */
package app.reflect.api;

import kotlin.jvm.functions.Function0;

public interface KPropertyGetter extends KProperty2, Function0 {
    void getter();

    Object get();
}
