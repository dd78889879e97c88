/*
 * Stand-in for Hilt's ApplicationComponentManager and ComponentSupplier, with the interfaces the generated
 * components implement so that the managers can build them.
 */
package dagger.hilt.android.internal.managers

import android.app.Activity

/** ComponentSupplier: builds the singleton component. */
interface ComponentSupplier {
    fun get(): Any
}

/** The singleton component's side of ActivityRetainedComponentManager: builds an activity-retained component. */
interface ActivityRetainedComponentEntryPoint {
    fun activityRetainedComponent(savedStateHandleHolder: Any): Any
}

/** The activity-retained component's side of ActivityComponentManager: builds the component of [activity]. */
interface ActivityComponentEntryPoint {
    fun activityComponent(activity: Activity): Any
}

/** ApplicationComponentManager: [generatedComponent] builds the singleton component once, through [componentCreator]. */
class ApplicationComponentManager(private val componentCreator: ComponentSupplier) : dagger.hilt.internal.GeneratedComponentManager<Any> {
    @Volatile
    private var component: Any? = null

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(this) {
                if (component == null) component = componentCreator.get()
            }
        }
        return component!!
    }
}
