/*
 * Two-argument string lookup; implementations may return null, as NullLookup does.
 */
package app.measurement;

public interface ValueLookup {
    String lookup(String first, String second);
}
