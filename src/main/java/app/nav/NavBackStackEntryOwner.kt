/*
 * Tracks lifecycle and saved state for one back stack entry. On its first call, updateState
 * attaches the saved-state controller and restores savedStateBundle. On every call it moves
 * lifecycleRegistry to the lower of maxLifecycle and currentState. Callers change those two fields
 * and then call updateState to apply them.
 */
package app.nav

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.SavedStateViewModelFactory

import app.ui.platform.PlatformLocalFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import app.savedstate.SavedStateCallback
import app.savedstate.SavedStateController
import app.savedstate.SavedStateAttacher

/**
 * Wraps a NavBackStackEntry, copying its fields at construction; later changes to the entry are not
 * reflected here except through maxLifecycle and currentState.
 */
class NavBackStackEntryOwner(
    val entry: NavBackStackEntry,
) {
    val destination: NavDestination = entry.destination
    val arguments: Bundle? = entry.arguments
    var maxLifecycle: Lifecycle.State = entry.hostLifecycleState
    val savedState: NavViewModelStoreProvider? = entry.stateProvider
    val id: String? = entry.id
    val savedStateBundle: Bundle? = entry.savedStateBundle
    val savedStateController: SavedStateController = SavedStateController(
        SavedStateAttacher(entry, SavedStateCallback(0, entry))
    )
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(entry)
    var currentState: Lifecycle.State = Lifecycle.State.INITIALIZED

    // Resolved eagerly while the owner is constructed
    val viewModel: SavedStateViewModelFactory = lazy(PlatformLocalFactory(10)).value as SavedStateViewModelFactory

    val factory: Lazy<Any?> = lazy(PlatformLocalFactory(11))
    var isAttached: Boolean = false

    /**
     * Returns a new Bundle holding the same top-level mappings as arguments, or null when there
     * are no arguments. Adding or removing keys on the copy leaves arguments unchanged.
     */
    fun copyArguments(): Bundle? {
        val args = arguments ?: return null
        val copied = bundleOf()
        copied.putAll(args)
        return copied
    }

    fun updateState() {
        // isAttached limits attach and restore to the first call. Attach runs before restore, and
        // saved-state handles are enabled only when the entry has a state provider.
        if (!isAttached) {
            savedStateController.impl.attach()
            isAttached = true
            if (savedState != null) {
                entry.enableSavedStateHandles()
            }
            savedStateController.restore(savedStateBundle)
        }
        // States are compared by enum ordinal. With maxLifecycle CREATED and currentState RESUMED,
        // the registry goes to CREATED. With maxLifecycle RESUMED and currentState STARTED, it
        // goes to STARTED.
        if (maxLifecycle.ordinal < currentState.ordinal) {
            lifecycleRegistry.currentState = maxLifecycle
        } else {
            lifecycleRegistry.currentState = currentState
        }
    }

    override fun toString(): String {
        val simpleName = entry::class.simpleName
        val id = "($id)"
        return "$simpleName$id destination=$destination"
    }
}
