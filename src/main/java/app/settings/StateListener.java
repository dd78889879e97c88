/*
 * Callback contract with two notifications, one when shown, one when hidden.
 */
package app.settings;

public interface StateListener {
    void onShown();
    void onHidden();
}
