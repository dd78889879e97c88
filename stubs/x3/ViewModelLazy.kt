/* Stand-in for lifecycle-viewmodel's ViewModelLazy constructor, for producers that come untyped. */
package x3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Producers are untyped here, unlike the real constructor; each cast runs only when the value is
 * first read, and a wrong type then throws ClassCastException.
 */
fun <VM : ViewModel> n_2(
    viewModelClass: KClass<VM>,
    storeProducer: () -> Any,
    factoryProducer: () -> Any,
    extrasProducer: () -> Any
): ViewModelLazy<VM> = ViewModelLazy(
    viewModelClass,
    { storeProducer() as ViewModelStore },
    { factoryProducer() as ViewModelProvider.Factory },
    { extrasProducer() as CreationExtras }
)
