package app.analytics

/** The onboarding's logger under the name OnboardingViewModel imports. */
typealias OnboardingLogger = app.onboardingevents.OnboardingEventLogger
