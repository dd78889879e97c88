/*
 * Logs the about screen's two Firebase events: leave_about_app with the back's source string, and
 * about_app_action with premium_user as "true" or "false" and the action's variant string.
 */
package app.aboutevents

import android.os.Bundle
import app.analytics.AnalyticsLogger
import app.back.BackSource
import com.google.firebase.analytics.FirebaseAnalytics
import events.RequestReviewType

class AboutEventLogger(analytics: FirebaseAnalytics) : AnalyticsLogger(analytics) {
    fun logLeaveAboutApp(source: BackSource) {
        analytics.logEvent("leave_about_app", Bundle().apply { putString("source", source.value) })
    }

    fun logAboutAction(isPremium: Boolean, type: RequestReviewType) {
        analytics.logEvent(
            "about_app_action",
            Bundle().apply {
                putString("premium_user", premiumString(isPremium))
                putString("variant", type.value)
            }
        )
    }
}
