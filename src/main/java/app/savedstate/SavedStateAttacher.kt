/*
 * Attaches an owner once, while its lifecycle is still INITIALIZED: attach runs the onAttach
 * callback and then registers an observer that sets isRestoreEnabled to true on ON_START and false
 * on ON_STOP.
 */
package app.savedstate

import androidx.savedstate.SavedStateRegistryOwner
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import gesture.GestureCallback

class SavedStateAttacher(owner: SavedStateRegistryOwner, onAttach: () -> Unit) {
    var attached = false
    var savedState: Bundle? = null
    var restored = false
    val owner: SavedStateRegistryOwner = owner
    val onAttach: () -> Unit = onAttach

    val registry = GestureCallback()
    val components = mutableMapOf<String, Any?>()

    /** Toggled by [AttachObserver] as the owner starts and stops. */
    var isRestoreEnabled: Boolean = true

    fun attach() {
        val lifecycleOwner : LifecycleOwner = owner
        // The cast throws ClassCastException when the owner's lifecycle is not a
        // LifecycleRegistry; any state other than INITIALIZED throws IllegalStateException.
        if ((lifecycleOwner.lifecycle as LifecycleRegistry).currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization" +
                        " stage"
            )
        }
        // attached is set only after the callback and observer have run, so a second call fails
        // here.
        check(!attached) { "SavedStateRegistry was already attached." }

        // onAttach runs before the observer is added, so it sees whatever value isRestoreEnabled
        // already holds.
        onAttach.invoke()
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.addObserver(AttachObserver(this))

        attached = true
    }

    class AttachObserver(val component: SavedStateAttacher) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_START) {
                component.isRestoreEnabled = true
            } else if (event == Lifecycle.Event.ON_STOP) {
                component.isRestoreEnabled = false
            }
        }
    }
}
