package app.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * The undoing of the DisposableEffects of RouteBuilder cases 2 and 5: [kind] 0 removes the observer
 * [second] from the lifecycle of [first]; 10 completes the transitions of the entries in the state
 * [first] on the navigator [second].
 */
class DisposeAction(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        // Any kind other than 0 takes the transitions path.
        if (kind == 0) {
            (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
        } else {
            // These casts throw if first and second are not the types this kind expects.
            for (entry in (first as State<*>).value as Collection<*>) (second as ComposeNavigator).onTransitionComplete(entry as NavBackStackEntry)
        }
    }
}
