/*
 * The common base for the property types; a KCallable with nothing added.
 */
package app.reflect.api;

public interface KProperty2 extends KCallable {
}
