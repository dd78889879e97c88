/*
 * Joins the setter and base property types without adding members.
 */
package app.reflect.api;

public interface KMutableProperty extends KMutablePropertySetter, KProperty2 {
}
