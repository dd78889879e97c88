/*
 * Stand-in for hilt-navigation-compose: hiltViewModel(), the view model of the nearest store owner made by its
 * (Hilt) factory, and createHiltViewModelFactory, in the compiled form that takes the composer.
 */
package androidx.hilt.navigation.compose

import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Uses the owner's default factory, not createHiltViewModelFactory as hilt-navigation-compose
 * does.
 */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM =
    viewModel(VM::class, LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))

/** A Hilt factory for [viewModelStoreOwner]'s view models, delegating to its default factory; null when it has none. */
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
    if (viewModelStoreOwner !is HasDefaultViewModelProviderFactory) return null
    var context = composer.consume(LocalContext)
    while (context !is ComponentActivity) {
        context = (context as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: $context")
    }
    return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(context, viewModelStoreOwner.defaultViewModelProviderFactory)
}
