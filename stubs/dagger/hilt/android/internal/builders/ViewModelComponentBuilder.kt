/* Stand-in for Hilt's ViewModelComponentBuilder, with the side of the activity-retained component that it builds through. */
package dagger.hilt.android.internal.builders

import androidx.lifecycle.SavedStateHandle

/** The view-model component for one view model's saved-state handle. */
interface ViewModelComponentBuilder {
    fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder

    fun build(): Any
}

/** The activity-retained component's side of the builder: makes a view-model component. */
interface ViewModelComponentEntryPoint {
    fun viewModelComponent(savedStateHandle: SavedStateHandle): Any
}
