package D5

import android.content.Context
import androidx.activity.contextaware.ContextListener
import com.alreno.dalledor.ui.MainActivity

/** Injects the activity once its context is available: it builds the activity component. */
class a_2(private val activity: MainActivity) : ContextListener {
    override fun a(context: Context) {
        if (!activity.injected) {
            activity.injected = true
            activity.b()
        }
    }
}
