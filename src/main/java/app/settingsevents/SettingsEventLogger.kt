package app.settingsevents

import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The settings' events. */
class SettingsEventLogger(analytics: FirebaseAnalytics) : AnalyticsLogger(analytics)
