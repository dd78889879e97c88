/*
 * Stand-in for Hilt's view-model support under its R8 names: a_2 is the activity entry point, f_2 the
 * HiltViewModelFactory; the interfaces are what the generated components implement for it.
 */
package g6

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.inject.ValueProvider
import kotlin.reflect.KClass

/** The activity component's entry point: [a] the Hilt view models' class names, [b] a view-model component builder. */
interface a_2 {
    fun a(): Set<String>

    fun b(): ViewModelComponentBuilder
}

/** ViewModelComponentBuilder: the view-model component for one view model's saved-state handle. */
interface ViewModelComponentBuilder {
    fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder

    fun build(): Any
}

/** The activity-retained component's side of the builder: makes a view-model component. */
interface ViewModelComponentEntryPoint {
    fun viewModelComponent(savedStateHandle: SavedStateHandle): Any
}

/** ViewModelFactoriesEntryPoint: the view-model component's providers, by view-model class name. */
interface ViewModelFactoriesEntryPoint {
    fun getHiltViewModelMap(): Map<String, ValueProvider>
}

/** HiltViewModelFactory: the classes named in [hiltViewModelKeys] come from a view-model component, the rest from [delegateFactory]. */
class f_2(
    private val hiltViewModelKeys: Set<String>,
    private val delegateFactory: ViewModelProvider.Factory,
    private val viewModelComponentBuilder: ViewModelComponentBuilder
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val name = modelClass.java.name
        if (name !in hiltViewModelKeys) return delegateFactory.create(modelClass, extras)
        val component = viewModelComponentBuilder.savedStateHandle(extras.createSavedStateHandle()).build()
        val provider = B6.a_2.l(ViewModelFactoriesEntryPoint::class.java, component).getHiltViewModelMap()[name]
            ?: throw IllegalStateException(
                "Expected the @HiltViewModel-annotated class '$name' to be available in the multi-binding of @HiltViewModelMap but none was found."
            )
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }

    companion object {
        /** createInternal: the factory of [activity]'s Hilt view models, delegating the others. */
        @JvmStatic
        fun a(activity: Activity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
            val entryPoint = B6.a_2.l(a_2::class.java, activity)
            return f_2(entryPoint.a(), delegateFactory, entryPoint.b())
        }
    }
}
