/*
 * Stand-in for the AndroidX Lifecycle names R8 gave this build: each is the real class or function of the
 * lifecycle jars under its obfuscated name.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.coroutines.CoroutineScope

typealias X_2 = ViewModelProvider.Factory
typealias o_2 = Lifecycle.State
typealias u_2 = LifecycleOwner
typealias T_2 = SavedStateViewModelFactory
typealias j_2 = HasDefaultViewModelProviderFactory

/** addObserver and removeObserver, under the names the decompiled callers use. */
fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)

/** setCurrentState, under the name the decompiled callers use. */
fun LifecycleRegistry.g(state: Lifecycle.State) {
    currentState = state
}

/** The saved-state handle support functions and viewModelScope. */
object P_2 {
    @JvmStatic
    fun b(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    @JvmStatic
    fun <T> c(owner: T) where T : SavedStateRegistryOwner, T : ViewModelStoreOwner = owner.enableSavedStateHandles()

    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
