package app.pager

/** The onboarding page shown. */
data class OnboardingUiState(val step: Int)

/** One onboarding page: its image and its caption. */
data class CameraStatus(val imageRes: Int, val textRes: Int)

/** What the onboarding asks its screen to do. */
sealed interface OnboardingEvent

/** The last Continue: ask for a review, then complete the onboarding. */
object RequestReview : OnboardingEvent

/** Onboarding completed by a subscribed user: go home. */
object OnboardingFinishedSubscribed : OnboardingEvent

/** Onboarding completed by a free user: go to the paywall. */
object OnboardingFinishedFree : OnboardingEvent

/**
 * Suspends until completeOnboarding returns, so a caller can wait for it before navigating.
 */
suspend fun onOnboardingComplete(pagerViewModel: OnboardingViewModel) {
    pagerViewModel.completeOnboarding()
}
