package q5

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import app.analytics.DisplayConfig
import app.inject.ViewModelCBuilder
import app.analytics.ProviderOwner
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentEntryPoint
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import h6.ActivityComponentEntryPoint

/** The singleton component under the name the application reads it by. */
typealias e_2 = DisplayConfig

/** The activity-retained component: it builds the activity and view-model components. */
class ActivityRetainedComponent(@JvmField val singleton: DisplayConfig) : ActivityComponentEntryPoint, ViewModelComponentEntryPoint {
    override fun activityComponent(activity: Activity): Any = a_2(singleton, this)

    override fun viewModelComponent(savedStateHandle: SavedStateHandle): Any = ProviderOwner(singleton)
}

/** The activity component: [a] the singleton component, [b] the activity-retained one. */
class a_2(@JvmField val a: DisplayConfig, @JvmField val b: ActivityRetainedComponent) : HiltViewModelFactory.ActivityCreatorEntryPoint {
    /** The class names of the Hilt view models. */
    override fun a(): Set<String> = ProviderOwner.VIEW_MODELS.map { it.name }.toSet()

    override fun b(): ViewModelComponentBuilder = ViewModelCBuilder(29, a, b)
}
