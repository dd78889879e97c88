/*
 * The four visibility levels that KCallable.getVisibility can report.
 */
package app.reflect.api;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
