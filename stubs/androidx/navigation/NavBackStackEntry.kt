/*
 * Stand-in for AndroidX Navigation's back stack entries: NavBackStackEntry (a lifecycle, view-model
 * store and saved-state owner whose view-model defaults come from the activity), its saved form, and
 * the controller's view model that keeps one ViewModelStore per entry. The app's navigation code reads
 * the entry's fields as Y (the destination), d0 (the id) and f0 (the impl, with j, h and a()).
 */
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.findActivity
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import app.savedstate.SavedStateAttacher
import app.savedstate.SavedStateCallback
import app.savedstate.SavedStateController
import app.savedstate.toSavedState
import java.util.UUID

/** Gives each back stack entry its ViewModelStore, by entry id. */
interface NavViewModelStoreProvider {
    fun getViewModelStore(backStackEntryId: String): ViewModelStore
}

/** An entry's lifecycle; [c] is its current state. */
class EntryLifecycleRegistry(owner: LifecycleOwner) : LifecycleRegistry(owner) {
    val c: Lifecycle.State get() = currentState
}

class NavBackStackEntry(
    private val context: Context?,
    destination: NavDestination,
    private val immutableArgs: Bundle?,
    /** The host's state; the entry's own never goes above it. */
    var hostLifecycleState: Lifecycle.State,
    val stateProvider: NavViewModelStoreProvider?,
    id: String = UUID.randomUUID().toString(),
    val savedStateBundle: Bundle? = null
) : LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {

    @JvmField
    val Y: NavDestination = destination

    @JvmField
    val d0: String = id

    @JvmField
    val f0 = Impl()

    val destination: NavDestination get() = Y
    val id: String get() = d0

    /** A copy of the arguments, so that a caller's changes stay its own. */
    val arguments: Bundle? get() = f0.a()

    /** The highest state the controller lets this entry reach. */
    var maxLifecycle: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            f0.updateState()
        }

    /** The lifecycle and saved state of the entry: [j] its lifecycle, [h] its saved-state controller. */
    inner class Impl {
        @JvmField
        val j = EntryLifecycleRegistry(this@NavBackStackEntry)

        @JvmField
        val h = SavedStateController(SavedStateAttacher(this@NavBackStackEntry, SavedStateCallback(0, this@NavBackStackEntry)))

        private var attached = false

        fun a(): Bundle? = immutableArgs?.let { Bundle(it) }

        /** Attaches and restores the saved state once, then moves to the lower of the host's and the maximum state. */
        fun updateState() {
            if (!attached) {
                h.impl.attach()
                attached = true
                if (stateProvider != null) enableSavedStateHandles()
                h.restore(savedStateBundle)
            }
            j.currentState = if (hostLifecycleState.ordinal < maxLifecycle.ordinal) hostLifecycleState else maxLifecycle
        }
    }

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        hostLifecycleState = event.targetState
        f0.updateState()
    }

    override val lifecycle: Lifecycle get() = f0.j

    override val savedStateRegistry: SavedStateRegistry get() = f0.h.savedStateRegistry

    override val viewModelStore: ViewModelStore
        get() {
            check(lifecycle.currentState != Lifecycle.State.DESTROYED) {
                "You cannot access the NavBackStackEntry's ViewModels after the NavBackStackEntry is destroyed."
            }
            return checkNotNull(stateProvider) {
                "You must call setViewModelStore() on your NavHostController before accessing the ViewModelStore of a navigation graph."
            }.getViewModelStore(id)
        }

    /** The activity's, so that its (Hilt) factory makes the view models of a destination. */
    private val hostDefaults: HasDefaultViewModelProviderFactory?
        get() = context?.findActivity() as? HasDefaultViewModelProviderFactory

    /**
     * Navigation's entries always give their own SavedStateViewModelFactory; this one prefers the
     * activity's.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = hostDefaults?.defaultViewModelProviderFactory ?: SavedStateViewModelFactory()

    /**
     * Unlike Navigation, the application key comes only from the activity's extras, if it has any.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras(hostDefaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty).apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@NavBackStackEntry)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@NavBackStackEntry)
            arguments?.let { set(DEFAULT_ARGS_KEY, it.toSavedState()) }
        }

    override fun toString() = "${javaClass.simpleName}($id) destination=$destination"
}

/** What is kept of a popped entry whose state is saved: [b] the destination id, [c] the entry id, [d] its arguments, [e] its saved state. */
class NavBackStackEntryStateImpl(
    @JvmField val c: String,
    @JvmField val b: Int,
    @JvmField val d: Bundle?,
    @JvmField val e: Bundle
)

class NavBackStackEntryState(entry: NavBackStackEntry) {
    @JvmField
    val a = NavBackStackEntryStateImpl(entry.id, entry.destination.id, entry.arguments, Bundle().also(entry.f0.h::b))
}

/** The controller's view model: one ViewModelStore per entry, cleared when the entry is popped or the host goes. */
class NavControllerViewModel : ViewModel(), NavViewModelStoreProvider {
    private val viewModelStores = HashMap<String, ViewModelStore>()

    fun clear(backStackEntryId: String) {
        viewModelStores.remove(backStackEntryId)?.clear()
    }

    override fun onCleared() {
        viewModelStores.values.forEach { it.clear() }
        viewModelStores.clear()
    }

    override fun getViewModelStore(backStackEntryId: String): ViewModelStore =
        viewModelStores.getOrPut(backStackEntryId) { ViewModelStore() }

    companion object {
        private val FACTORY = viewModelFactory { initializer { NavControllerViewModel() } }

        fun getInstance(viewModelStore: ViewModelStore): NavControllerViewModel =
            ViewModelProvider.create(viewModelStore, FACTORY, CreationExtras.Empty)[NavControllerViewModel::class]
    }
}
