package app.billing

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The user's subscription, as the billing manager last reported it. */
data class BillingState(
    val productId: String?,
    val isSubscribed: Boolean,
    val renewStatus: Boolean,
)

/** Holds the billing state for the whole app; null until the billing manager first reports. */
class BillingStateRepository {
    /**
     * null means billing has not reported yet, which differs from a reported unsubscribed state.
     */
    private val state = MutableStateFlow<BillingState?>(null)

    val billingState: StateFlow<BillingState?> = state

    /** Whether the user is subscribed; false until billing reports. */
    fun isPremium(): Flow<Boolean> = state.map { it?.isSubscribed == true }.distinctUntilChanged()

    fun update(billingState: BillingState) {
        // A StateFlow drops a value equal to its current one, so reporting the same state again
        // notifies no collector.
        state.value = billingState
    }
}
