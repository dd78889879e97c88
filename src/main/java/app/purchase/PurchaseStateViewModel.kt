/*
 * When created, collects the billing repository's premium flow in viewModelScope for the view
 * model's whole life. Each emitted value logs a screen_show event and replaces state. Until the
 * first value arrives, state reports isPremium false.
 */
package app.purchase

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingStateRepository
import app.home.HomeState
import app.purchaseevents.PurchaseEventLogger
import kotlinx.coroutines.launch

/** The home screen's premium flag, kept in step with the billing state; each change logs the screen shown. */
class PurchaseStateViewModel(
    val billingStateRepository: BillingStateRepository,
    val purchaseEventLogger: PurchaseEventLogger,
) : ViewModel() {
    val state = mutableStateOf(HomeState(isPremium = false))

    init {
        viewModelScope.launch {
            // The log comes before the state update and runs on every emission, including a
            // repeated value.
            billingStateRepository.isPremium().collect { premium ->
                logScreenShow(if (premium) "home_premium" else "home_free")
                // A new HomeState is built each time, with only isPremium set.
                state.value = HomeState(isPremium = premium)
            }
        }
    }

    fun logScreenShow(variant: String) {
        // Logs through the logger's analytics directly, with the variant as the only parameter.
        purchaseEventLogger.analytics.logEvent("screen_show", Bundle().apply { putString("variant", variant) })
    }
}
