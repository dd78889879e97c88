/*
 * Drives the two-step onboarding: onNextStep advances a private counter mirrored into the Compose
 * state the screen observes, and on the last step logs completion analytics and emits a review
 * request. The screen answers by calling completeOnboarding, which saves the completed flag and
 * emits a finished event chosen by the latest collected premium status.
 */
package app.pager

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.OnboardingLogger
import app.billing.BillingStateRepository
import app.navigation.OnboardingPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val billingStateRepository: BillingStateRepository,
    private val onboardingPreferencesRepository: OnboardingPreferencesRepository,
    private val onboardingLogger: OnboardingLogger,
) : ViewModel() {
    /**
     * Counts presses of continue; once it reaches 1, the next press ends onboarding instead of
     * advancing.
     */
    private var currentStep = 0
    /**
     * False until isPremium first emits; completeOnboarding reads whatever value is current when
     * its coroutine runs.
     */
    private var isSubscribed = false
    val state = mutableStateOf(OnboardingUiState(0))
    /**
     * Created with no replay or buffer, so emit waits for every current collector and an event
     * sent with none is dropped.
     */
    val events = MutableSharedFlow<OnboardingEvent>()

    init {
        onboardingLogger.analytics.logEvent("onboarding_start", Bundle())
        viewModelScope.launch {
            billingStateRepository.isPremium().collect { isSubscribed = it }
        }
    }

    fun onNextStep() {
        val step = currentStep
        // Every press from step 1 on logs the completion events again and asks for another review.
        if (1 <= step) {
            onboardingLogger.analytics.logEvent(
                "screen_show",
                Bundle().apply { putString("variant", "onboarding_rate_request") }
            )
            onboardingLogger.analytics.logEvent(
                "external_rate_request",
                Bundle().apply { putString("source", "after_onboarding") }
            )
            onboardingLogger.analytics.logEvent("onboarding_complete", Bundle())
            viewModelScope.launch {
                events.emit(RequestReview)
            }
            return
        }
        // Reached only with step below 1; from 0 it logs value 1 and sets the state to step 1.
        if (2 > step) {
            onboardingLogger.analytics.logEvent(
                "onboarding_next_step",
                Bundle().apply { putLong("value", (step + 1).toLong()) }
            )
            state.value = state.value.copy(step = ++currentStep)
        }
    }

    fun completeOnboarding() {
        viewModelScope.launch {
            // This call comes before the emit, so the finished event is sent only after it
            // returns.
            onboardingPreferencesRepository.setOnboardingCompleted()
            events.emit(if (isSubscribed) OnboardingFinishedSubscribed else OnboardingFinishedFree)
        }
    }

    /** Keeps the step on the page the pager shows. */
    fun onPageChange(page: Int) {
        // Setting both keeps onNextStep's counter and the displayed step in line.
        currentStep = page
        state.value = state.value.copy(step = page)
    }
}
