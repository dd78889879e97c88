package ads

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics

/** The interstitial's events: the paywall's close logs its impression or its failed load through [firebaseAnalytics]. */
class AdEventLogger(@JvmField val firebaseAnalytics: FirebaseAnalytics)

/**
 * The ads of a screen. It is made by the activity's default factory, with no arguments, so its
 * [logger] is bound to the application when the screen's [AdController] attaches the context.
 */
class AdsViewModel : ViewModel() {
    lateinit var logger: AdEventLogger
        private set

    fun attach(context: Context) {
        // Only the first attach binds the logger; later attaches keep it, and reading logger
        // before any attach throws.
        if (!::logger.isInitialized) {
            logger = AdEventLogger(FirebaseAnalytics.getInstance(context))
        }
    }
}
