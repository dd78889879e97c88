/*
 * Callback contract with a single method, called to signal that something changed.
 */
package app.notify;

public interface Notifier {
    void notifyChanged();
}
