/*
 * Collects the view model's events and hands each to handleEvent; collectLatest cancels an
 * unfinished handler when a newer event arrives.
 */
package app.pager

import app.review.ReviewLauncher

import kotlinx.coroutines.flow.collectLatest

suspend fun OnboardingViewModel.launchCollect(
    onIdle: () -> Unit,
    onSuccess: () -> Unit,
    action: ReviewLauncher?,
) {
    events.collectLatest {
        it.handleEvent(onIdle, onSuccess, action, this)
    }
}
