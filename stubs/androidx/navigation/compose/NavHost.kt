/*
 * Stand-in for navigation-compose: rememberNavController, the NavHost that shows the current
 * entry's content with the entry as its lifecycle and view-model store owner, and the navigators.
 * Destinations change at once; nothing animates.
 */
package androidx.navigation.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

/** The navigator of composable destinations; a [Destination] holds the compiled content. */
class ComposeNavigator : Navigator("composable") {
    class Destination(
        navigator: ComposeNavigator,
        val content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, *>
    ) : NavDestination(navigator.name)

    /** Destinations change at once here, so completing a transition only brings the lifecycles up to date. */
    fun onTransitionComplete(entry: NavBackStackEntry) {
        controller?.updateBackStackLifecycle()
    }
}

/** The navigator of dialog destinations; the app has none. */
class DialogNavigator : Navigator("dialog")

/** Keeps an entry's id for its saveable state. */
class BackStackEntryIdViewModel(val handle: SavedStateHandle) : ViewModel()

/** The result of a NavHost effect that leaves nothing to undo. */
class NoOpDisposableEffectResult : DisposableEffectResult {
    override fun dispose() {}
}

private object HostAnimatedContentScope : AnimatedContentScope

@Composable
fun rememberNavController(): NavHostController {
    val context = LocalContext.current
    // Plain remember here, so the controller and its back stack are lost when the activity is
    // recreated; the library's rememberNavController keeps them through rememberSaveable.
    return remember {
        NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }
    }
}

/**
 * Hosts the graph [builder] makes (the app passes a plain `Function1` object, hence the
 * `Any?` result), starting at [startDestination], and shows the current entry's content.
 */
@Composable
fun NavHost(
    navController: NavController,
    startDestination: String,
    modifier: Modifier = Modifier,
    route: String? = null,
    builder: NavGraphBuilder.() -> Any?
) {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner"
    }
    navController.setLifecycleOwner(LocalLifecycleOwner.current)
    navController.setViewModelStore(viewModelStoreOwner.viewModelStore)
    LocalOnBackPressedDispatcherOwner.current?.let { navController.setOnBackPressedDispatcher(it.onBackPressedDispatcher) }
    navController.graph = remember(navController, startDestination, route) {
        NavGraphBuilder(navController.navigatorProvider, startDestination, route).apply { builder() }.build()
    }
    navController.b.changes.intValue // read, so that a back-stack change composes the host again
    val entry = navController.currentBackStackEntry
    Box(modifier) {
        if (entry != null) {
            val composer = currentComposer
            composer.startGroup(entry.id)
            CompositionLocalProvider(LocalLifecycleOwner provides entry, LocalViewModelStoreOwner provides entry) {
                (entry.destination as ComposeNavigator.Destination).content.invoke(HostAnimatedContentScope, entry, composer, 0)
            }
            composer.endGroup()
        }
    }
}
