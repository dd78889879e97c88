/*
 * Describes a reflectively callable element: it can be invoked by position or by parameter map,
 * and queried for its parameters, return type, type parameters, visibility and modifiers.
 */
package app.reflect.api;

import kotlin.reflect.KAnnotatedElement;

import java.util.List;
import java.util.Map;

public interface KCallable extends KAnnotatedElement {

    Object call(Object... args);

    Object callBy(Map map);

    List getParameters();

    KClassifierHolder getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
