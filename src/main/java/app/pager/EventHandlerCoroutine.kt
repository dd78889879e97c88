package app.pager

import androidx.lifecycle.viewModelScope

import app.actions.OnboardingAction

import kotlinx.coroutines.launch

suspend fun OnboardingEvent.handleEvent(
    onDismiss: () -> Unit,
    onSuccess: () -> Unit,
    action: OnboardingAction?,
    pagerViewModel: OnboardingViewModel
) {
    when (this) {
        DismissEvent -> onDismiss()
        SuccessEvent -> onSuccess()
        // Does nothing when no action is supplied.
        ActionEvent -> {
            action?.let {
                action.execute()
                // Completion runs in the view model's scope, so it keeps going after this
                // collector is cancelled.
                pagerViewModel.viewModelScope.launch {
                    onOnboardingComplete(pagerViewModel = pagerViewModel)
                }
            }
        }
        // The three events are covered above under their other names.
        else -> {}
    }
}
