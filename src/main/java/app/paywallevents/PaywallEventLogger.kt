package app.paywallevents

import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The paywall's events. */
class PaywallEventLogger(analytics: FirebaseAnalytics) : AnalyticsLogger(analytics)
