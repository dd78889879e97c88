/*
 * Stand-in for Hilt's generated ViewModelCBuilder: [singletonComponent] is the singleton component,
 * [activityRetainedComponent] the activity-retained one, which builds the view-model component. [kind] is not read.
 */
package app.inject

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentEntryPoint

class ViewModelCBuilder(
    @JvmField val kind: Int,
    @JvmField val singletonComponent: Any?,
    @JvmField val activityRetainedComponent: Any?
) : ViewModelComponentBuilder {
    private var handle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

    override fun build(): Any =
        (activityRetainedComponent as ViewModelComponentEntryPoint).viewModelComponent(checkNotNull(handle) { "SavedStateHandle must be set" })
}
