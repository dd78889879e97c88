package app.actions

/** The review request at the end of the onboarding, under the name EventHandlerCoroutine uses. */
typealias OnboardingAction = app.review.ReviewLauncher
