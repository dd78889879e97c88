/*
 * Stand-in for androidx.activity's ComponentActivity: an Activity that is a lifecycle, view-model
 * store and saved-state owner, with a back-press dispatcher and context-available listeners; it
 * passes the system's answers to permission requests back to the launchers that asked.
 */
package androidx.activity

import android.os.Bundle
import androidx.activity.contextaware.ContextAwareHelper
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.DefaultViewModelProviderFactory
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

open class ComponentActivity : android.app.Activity(), LifecycleOwner, ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, OnBackPressedDispatcherOwner {

    private val registry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    private val store = ViewModelStore()

    /** The context-available listeners; [ContextAwareHelper.b] is the context once there is one. */
    @JvmField
    val Y = ContextAwareHelper()

    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore: ViewModelStore get() = store
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    private val permissionCallbacks = HashMap<Int, (Array<String>, IntArray) -> Unit>()
    private var nextPermissionRequest = 0

    init {
        savedStateController.performAttach()
        enableSavedStateHandles()
    }

    /** Makes view models with their no-argument constructor. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelProviderFactory

    /**
     * The library also puts the application and the intent's extras into these extras when they
     * are present. This stub sets only the two owner keys.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().apply {
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@ComponentActivity)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@ComponentActivity)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        Y.dispatch(this)
        // The library restores from savedInstanceState. This stub restores from null, so saved
        // state never comes back from the bundle.
        if (registry.currentState == Lifecycle.State.INITIALIZED) savedStateController.performRestore(null)
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        if (!isChangingConfigurations) store.clear()
        super.onDestroy()
    }

    /** Asks the system for [permissions]; [onResult] gets its answer, the permissions and their grant results. */
    fun requestPermissions(permissions: Array<String>, onResult: (Array<String>, IntArray) -> Unit) {
        val requestCode = nextPermissionRequest++ and 0xffff
        permissionCallbacks[requestCode] = onResult
        requestPermissions(permissions, requestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val callback = permissionCallbacks.remove(requestCode)
        if (callback != null) {
            @Suppress("UNCHECKED_CAST")
            callback(permissions as Array<String>, grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

/** A back-press handler; only enabled callbacks are asked, the last added first. */
abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    var enabledChangedCallback: (() -> Unit)? = null
    internal val cancellables = ArrayList<() -> Unit>()

    abstract fun handleOnBackPressed()

    fun remove() {
        cancellables.toList().forEach { it() }
    }
}

class OnBackPressedDispatcher(private val fallback: (() -> Unit)? = null) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.add(callback)
        callback.cancellables.add { callbacks.remove(callback) }
    }

    /** Adds [callback] while [owner] is at least started, and removes it for good once it is destroyed. */
    fun addCallback(owner: LifecycleOwner, callback: OnBackPressedCallback) {
        // The library adds the callback on ON_START and takes it out on ON_STOP. This stub adds it
        // at once, whatever the owner's state, and drops it only on ON_DESTROY.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        addCallback(callback)
        owner.lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) callback.remove()
        })
    }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallback?.invoke()
    }
}
