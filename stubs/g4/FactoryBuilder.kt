/* Stand-in for lifecycle-viewmodel's InitializerViewModelFactoryBuilder, for untyped initializers; the kind is not read. */
package g4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class FactoryBuilder(@JvmField val kind: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    @Suppress("UNCHECKED_CAST")
    fun addInitializer(modelClass: KClass<out ViewModel>, initializer: (CreationExtras) -> Any?) {
        // A result that is not a ViewModel throws ClassCastException only when the factory creates
        // it.
        builder.addInitializer(modelClass as KClass<ViewModel>) { initializer(this) as ViewModel }
    }

    fun build(): ViewModelProvider.Factory = builder.build()
}
