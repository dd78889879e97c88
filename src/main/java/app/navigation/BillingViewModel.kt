/*
 * Collects the billing repository's state for as long as the view model lives and forwards
 * subscription status to the Tenjin tracker as a raw event with no product, revenue or currency.
 * isStarted is set from outside, and d and c expose it and the tracker. A state that arrives while
 * the flag is false, while the tracker has no connection, or that is null is only logged in debug
 * builds and is not forwarded.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.services.TenjinTracker
import app.billing.BillingStateRepository
import com.alreno.dalledor.AppLogger
import com.alreno.dalledor.BuildConfig
import com.alreno.dalledor.Constants
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BillingViewModel(
    private val billingStateRepository: BillingStateRepository,
    private val tenjinSdk: TenjinTracker
) : ViewModel() {

    /**
     * Nothing in this class sets it, so no state reaches the tracker until an outside caller sets
     * it true.
     */
    var isStarted = false

    /** The started flag and the tracker, as MainActivity reads them. */
    val d: Boolean get() = isStarted
    val c: TenjinTracker get() = tenjinSdk

    init {
        viewModelScope.launch {
            // If a state is still being handled when a newer one arrives, collectLatest cancels
            // that work and starts on the newer state.
            billingStateRepository.billingState.collectLatest { p1 ->
                if (BuildConfig.DEBUG)
                    AppLogger.logI(
                        "Billing State",
                        "Billing state emitted: ${p1?.productId} $tenjinSdk ${Constants.DEBUG_ATTR_SUBSCRIPTION_WATCH_TENJIN}"
                    )
                // All three checks must pass: for example, a subscribed state emitted before start
                // is skipped.
                if (p1 != null && tenjinSdk.hasConnection && isStarted) {
                    AppLogger.logW(
                        "Billing Tracker",
                        "Getting tenjin state: ${p1.isSubscribed}"
                    )
                    if (Constants.DEBUG_ATTR_SUBSCRIPTION_WATCH_TENJIN)
                        AppLogger.logW(
                            "Test for Tenjin Attribution",
                            "Billing flow emitted preference: ${p1.productId}, ${p1.isSubscribed}, ${p1.renewStatus}"
                        )
                    // Only subscription status and auto-renew are sent. Product, currency and
                    // purchase string are null and revenue is 0.0, so the event carries no
                    // purchase.
                    tenjinSdk.sendRaw(
                        productId = null, revenue = 0.0, currencyCode = null,
                        purchaseEventString = null,
                        isSubscribed = p1.isSubscribed,
                        autoRenewEnabled = p1.renewStatus
                    )
                }
            }
        }
    }
}
