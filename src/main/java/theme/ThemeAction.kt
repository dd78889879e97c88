package theme

import app.theme.Destination
import app.theme.ThemeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The loading decision: an onboarding not completed yet comes first, then home for a subscribed
 * user and the paywall for a free one.
 */
class ThemeAction(val vm: ThemeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Billing connects first, so that the billing state read below can arrive.
        vm.billingManager.connect()
        val onboarded = vm.settingsRepository.isOnboardingCompleted.first()
        // Suspends until a non-null billing state is emitted and reads only that first one.
        val subscribed = vm.billingManager.billingStateRepository.billingState.filterNotNull().first().isSubscribed
        // Onboarding comes first: a subscribed user who has not finished onboarding still goes to
        // onboarding.
        vm.destination = when {
            !onboarded -> Destination.ONBOARDING
            subscribed -> Destination.HOME
            else -> Destination.PAYWALL
        }
    }
}
