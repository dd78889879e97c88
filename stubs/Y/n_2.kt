/*
 * Stand-in for Hilt's generated ViewModelCBuilder, kind 29 of an R8-merged class: [a] is the singleton
 * component, [b] the activity-retained component, which builds the view-model component.
 */
package Y

import androidx.lifecycle.SavedStateHandle
import g6.ViewModelComponentBuilder
import g6.ViewModelComponentEntryPoint

class n_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : ViewModelComponentBuilder {
    private var handle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { this.handle = handle }

    override fun build(): Any = (b as ViewModelComponentEntryPoint).viewModelComponent(checkNotNull(handle) { "SavedStateHandle must be set" })
}
