package app.purchaseevents

import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The purchase state's events. */
class PurchaseEventLogger(analytics: FirebaseAnalytics) : AnalyticsLogger(analytics)
