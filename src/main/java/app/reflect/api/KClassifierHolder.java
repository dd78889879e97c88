/*
 * A marker type with no members, returned by KCallable.getReturnType.
 */
package app.reflect.api;

import kotlin.reflect.KAnnotatedElement;

public interface KClassifierHolder extends KAnnotatedElement {
}
