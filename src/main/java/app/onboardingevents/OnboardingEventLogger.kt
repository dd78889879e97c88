package app.onboardingevents

import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics

/** The onboarding's events. */
class OnboardingEventLogger(analytics: FirebaseAnalytics) : AnalyticsLogger(analytics)
