/*
 * Stand-in for Hilt's ActivityComponentManager and ActivityRetainedComponentManager, both b_2, and for
 * ActivityRetainedComponentViewModel (d_2).
 */
package h6

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import kotlin.reflect.KClass

/** ActivityRetainedComponentViewModel: keeps the activity-retained component [b] and the holder [c] across configuration changes. */
class d_2(@JvmField val b: Any, @JvmField val c: SavedStateHandleHolder) : ViewModel()

/**
 * Made for an activity, it is the ActivityComponentManager: [Z] is the activity and [b0] its
 * ActivityRetainedComponentManager, another b_2 whose [Z] is the view-model store owner and [b0] the activity.
 */
class b_2 private constructor(@JvmField val Z: Any, @JvmField val b0: Any, private val retained: Boolean) : dagger.hilt.internal.GeneratedComponentManager {

    constructor(activity: Activity) : this(activity, b_2(activity, activity, true), false)

    @Volatile
    private var component: Any? = null

    override fun b(): Any? {
        if (component == null) {
            synchronized(this) {
                if (component == null) component = createComponent()
            }
        }
        return component
    }

    private fun createComponent(): Any {
        if (retained) return (c(Z, b0 as ComponentActivity).a(d_2::class) as d_2).b
        val activity = Z as Activity
        check(activity.application is dagger.hilt.internal.GeneratedComponentManager) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: ${activity.application.javaClass}"
        }
        return B6.a_2.l(ActivityComponentEntryPoint::class.java, b0).activityComponent(activity)
    }

    /** ViewModelProvider; [a] is its get. */
    class Provider(private val provider: ViewModelProvider) {
        fun a(modelClass: KClass<out ViewModel>): ViewModel = provider[modelClass]
    }

    companion object {
        /** The provider of [owner]'s ActivityRetainedComponentViewModel, whose component the application builds. */
        @JvmStatic
        fun c(owner: Any, context: ComponentActivity): Provider = Provider(
            ViewModelProvider.create(owner as ViewModelStoreOwner, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
                    val holder = SavedStateHandleHolder(extras)
                    val component = B6.a_2.l(ActivityRetainedComponentEntryPoint::class.java, context.application)
                        .activityRetainedComponent(holder)
                    return d_2(component, holder) as T
                }
            })
        )
    }
}
