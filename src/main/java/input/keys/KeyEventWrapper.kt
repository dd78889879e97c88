/*
 * Wraps a platform KeyEvent so that equality and hashing follow the wrapped event's own equals and
 * hashCode, and toString shows that event.
 */
package input.keys

import android.view.KeyEvent

class KeyEventWrapper constructor(val keyEvent: KeyEvent) {
    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$keyEvent)"
    }

    override fun equals(other: Any?): Boolean {
        return other is KeyEventWrapper && keyEvent == other.keyEvent
    }

    override fun hashCode(): Int {
        return keyEvent.hashCode()
    }
}
