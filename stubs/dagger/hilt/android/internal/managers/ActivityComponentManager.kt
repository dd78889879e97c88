/* Stand-in for Hilt's ActivityComponentManager: it builds the component of an activity. */
package dagger.hilt.android.internal.managers

import android.app.Activity
import androidx.activity.ComponentActivity
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponentManager

/** The component of [activity], built once from the activity-retained component of [activityRetainedComponentManager]. */
class ActivityComponentManager(@JvmField val activity: Activity) : GeneratedComponentManager<Any> {

    @JvmField
    val activityRetainedComponentManager = ActivityRetainedComponentManager(activity as ComponentActivity, activity)

    @Volatile
    private var component: Any? = null

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(this) {
                if (component == null) component = createComponent()
            }
        }
        return component!!
    }

    private fun createComponent(): Any {
        // For a plain Application, this message always names its class, where Hilt instead hints
        // at the manifest's android:name attribute.
        check(activity.application is GeneratedComponentManager<*>) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. Found: ${activity.application.javaClass}"
        }
        return EntryPoints.get(activityRetainedComponentManager, ActivityComponentEntryPoint::class.java).activityComponent(activity)
    }
}
