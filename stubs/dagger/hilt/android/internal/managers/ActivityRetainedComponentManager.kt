/*
 * Stand-in for Hilt's ActivityRetainedComponentManager and its ActivityRetainedComponentViewModel: the
 * activity-retained component lives in a view model, so it outlasts configuration changes.
 */
package dagger.hilt.android.internal.managers

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager
import kotlin.reflect.KClass

/** The activity-retained component kept in the ActivityRetainedComponentViewModel of [viewModelStoreOwner]. */
class ActivityRetainedComponentManager(
    @JvmField val viewModelStoreOwner: ViewModelStoreOwner,
    @JvmField val context: Context
) : GeneratedComponentManager<Any> {

    @Volatile
    private var component: Any? = null

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(this) {
                if (component == null) {
                    component = getViewModelProvider(viewModelStoreOwner, context as ComponentActivity)
                        .get(ActivityRetainedComponentViewModel::class).component
                }
            }
        }
        return component!!
    }

    /** Keeps the activity-retained [component] and the [savedStateHandleHolder] across configuration changes. */
    class ActivityRetainedComponentViewModel(
        @JvmField val component: Any,
        @JvmField val savedStateHandleHolder: SavedStateHandleHolder
    ) : ViewModel()

    companion object {
        /** The provider of [owner]'s ActivityRetainedComponentViewModel, whose component the application builds. */
        @JvmStatic
        fun getViewModelProvider(owner: ViewModelStoreOwner, context: ComponentActivity): ViewModelProvider =
            ViewModelProvider.create(owner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                    val holder = SavedStateHandleHolder(extras)
                    val component = EntryPoints.get(context.application, ActivityRetainedComponentEntryPoint::class.java)
                        .activityRetainedComponent(holder)
                    // This view model has no onCleared, unlike Hilt's, which tells the
                    // activity-retained lifecycle that it was cleared.
                    return ActivityRetainedComponentViewModel(component, holder) as T
                }
            })
    }
}
