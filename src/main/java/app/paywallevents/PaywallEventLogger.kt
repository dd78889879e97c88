package app.paywallevents

import android.os.Bundle
import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The paywall's events. */
class PaywallEventLogger(analytics: FirebaseAnalytics) : AnalyticsLogger(analytics) {
    /** The footer button's purchase of a product with its ISO 8601 billing period. */
    fun logProductPurchase(productId: String, period: String) {
        // The event name and the id and period keys are what analytics reports. Renaming them
        // changes the reported event.
        analytics.logEvent(
            "product_purchase",
            Bundle().apply {
                putString("id", productId)
                putString("period", period)
            }
        )
    }
}
