/*
 * Stand-in for Hilt's HiltViewModelFactory, with the entry points the generated components implement for it.
 */
package dagger.hilt.android.internal.lifecycle

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.inject.ValueProvider
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import kotlin.reflect.KClass

/** The classes named in [hiltViewModelKeys] come from a view-model component, the rest from [delegateFactory]. */
class HiltViewModelFactory(
    private val hiltViewModelKeys: Set<String>,
    private val delegateFactory: ViewModelProvider.Factory,
    private val viewModelComponentBuilder: ViewModelComponentBuilder
) : ViewModelProvider.Factory {

    /** The activity component's entry point: [a] the Hilt view models' class names, [b] a view-model component builder. */
    interface ActivityCreatorEntryPoint {
        fun a(): Set<String>

        fun b(): ViewModelComponentBuilder
    }

    /** The view-model component's providers, by view-model class name. */
    interface ViewModelFactoriesEntryPoint {
        fun getHiltViewModelMap(): Map<String, ValueProvider>
    }

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        val name = modelClass.java.name
        if (name !in hiltViewModelKeys) return delegateFactory.create(modelClass, extras)
        val component = viewModelComponentBuilder.savedStateHandle(extras.createSavedStateHandle()).build()
        val provider = EntryPoints.get(component, ViewModelFactoriesEntryPoint::class.java).getHiltViewModelMap()[name]
            ?: throw IllegalStateException(
                "Expected the @HiltViewModel-annotated class '$name' to be available in the multi-binding of @HiltViewModelMap but none was found."
            )
        // The view model gets no closeable here, unlike Hilt's factory, which adds one that clears
        // the view-model component's retained lifecycle.
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }

    companion object {
        /** The factory of [activity]'s Hilt view models, delegating the others. */
        @JvmStatic
        fun createInternal(activity: Activity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
            val entryPoint = EntryPoints.get(activity, ActivityCreatorEntryPoint::class.java)
            return HiltViewModelFactory(entryPoint.a(), delegateFactory, entryPoint.b())
        }
    }
}
