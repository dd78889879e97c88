/*
 * Stand-in for lifecycle-viewmodel-compose: the view-model store owner local, viewModel(), and the default
 * factory it falls back on (lifecycle-viewmodel's DefaultViewModelProviderFactory).
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object LocalViewModelStoreOwner {
    private val local = compositionLocalOf<ViewModelStoreOwner?> { null }

    /**
     * Null when none is provided; lifecycle-viewmodel-compose falls back to the view tree's owner.
     */
    val current: ViewModelStoreOwner?
        @Composable get() = local.current

    infix fun provides(owner: ViewModelStoreOwner) = local provides owner
}

/** Makes a view model with its class's no-argument constructor. */
object DefaultViewModelProviderFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        modelClass.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
}

/** The [modelClass] view model of [owner], made by [factory] (the owner's default one when null). */
fun <VM : ViewModel> viewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras? = null
): VM {
    val defaults = owner as? HasDefaultViewModelProviderFactory
    val provider = ViewModelProvider.create(
        owner.viewModelStore,
        factory ?: defaults?.defaultViewModelProviderFactory ?: error("No view model factory for $owner"),
        extras ?: defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    )
    return provider[modelClass]
}

@Composable
inline fun <reified VM : ViewModel> viewModel(): VM =
    viewModel(VM::class, LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))
