/*
 * Dispatches one onboarding event. Finishing free calls onDismiss and finishing subscribed calls
 * onSuccess. A review request does something only when a ReviewLauncher is supplied: it executes
 * the launcher, then launches onOnboardingComplete in the view model's scope without awaiting it.
 */
package app.pager

import androidx.lifecycle.viewModelScope

import app.review.ReviewLauncher

import kotlinx.coroutines.launch

suspend fun OnboardingEvent.handleEvent(
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
    action: ReviewLauncher?,
    pagerViewModel: OnboardingViewModel
) {
    when (this) {
        OnboardingFinishedFree -> onDismiss()
        OnboardingFinishedSubscribed -> onSuccess()
        RequestReview -> {
            action?.let {
                action.execute()
                pagerViewModel.viewModelScope.launch {
                    onOnboardingComplete(pagerViewModel = pagerViewModel)
                }
            }
        }
    }
}
