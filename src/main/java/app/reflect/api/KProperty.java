/*
 * Joins the getter and base property types without adding members.
 */
package app.reflect.api;

public interface KProperty extends KPropertyGetter, KProperty2 {
}
