package app.reflect.api;

/**
 * Extends KAnnotatedElement and declares no members of its own.
 */
public interface KClassifierHolder extends KAnnotatedElement {
}
