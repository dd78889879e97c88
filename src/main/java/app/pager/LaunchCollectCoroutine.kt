package app.pager

import app.actions.OnboardingAction

import kotlinx.coroutines.flow.collectLatest

suspend fun OnboardingViewModel.launchCollect(
    onIdle: () -> Unit,
    onSuccess: () -> Unit,
    action: OnboardingAction?,
) {
    // collectLatest cancels handling of an older event when a newer one arrives.
    events.collectLatest {
        it.handleEvent(onIdle, onSuccess, action, this)
    }
}
