package app.analytics

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.inject.ViewModelCBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.ActivityComponentEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** The activity-retained component: it builds the activity and view-model components. */
class ActivityRetainedComponent(@JvmField val singleton: DisplayConfig) : ActivityComponentEntryPoint, ViewModelComponentEntryPoint, GeneratedComponent {
    /**
     * Each activity gets a new activity component over the same singleton and this retained
     * component.
     */
    override fun activityComponent(activity: Activity): Any = ActivityComponent(singleton, this)

    /**
     * The saved-state handle is not used; every view-model component shares the singleton's
     * providers.
     */
    override fun viewModelComponent(savedStateHandle: SavedStateHandle): Any = ProviderOwner(singleton)
}

/** The activity component: [a] the singleton component, [b] the activity-retained one. */
class ActivityComponent(@JvmField val a: DisplayConfig, @JvmField val b: ActivityRetainedComponent) : HiltViewModelFactory.ActivityCreatorEntryPoint, GeneratedComponent {
    /** The class names of the Hilt view models. */
    override fun a(): Set<String> = ProviderOwner.VIEW_MODELS.map { it.name }.toSet()

    /**
     * Each view-model component is built over the same singleton and retained component.
     */
    override fun b(): ViewModelComponentBuilder = ViewModelCBuilder(29, a, b)
}
