/*
 * ValueLookup that returns null for every lookup, whatever arguments it gets.
 */
package app.measurement;

public final class NullLookup implements ValueLookup {
    @Override // app.measurement.ValueLookup
    public final String lookup(String first, String second) {
        return null;
    }
}
