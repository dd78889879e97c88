package app.analytics

/** The onboarding's event logger. */
typealias OnboardingLogger = app.onboardingevents.OnboardingEventLogger
