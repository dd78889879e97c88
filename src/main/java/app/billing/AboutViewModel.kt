/*
 * Holds the About screen's premium flag as Compose state and a shared flow of subscription
 * actions. On creation it starts ObserveBillingLambda in viewModelScope, which keeps replacing
 * state from the repository's premium flow, while the Emit lambdas push actions into events.
 */
package app.billing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.aboutevents.AboutEventLogger
import app.back.BackSource
import app.billing.data.BillingClientWrapper
import app.billing.data.BillingStateRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AboutViewModel(
    val billingStateRepository: BillingStateRepository,
    val billingClient: BillingClientWrapper,
    val appInfoLogger: AboutEventLogger,
) : ViewModel() {

    var state: AboutState by mutableStateOf(AboutState(isPremium = false))
    val events = MutableSharedFlow<SubscriptionAction>()

    init {
        viewModelScope.launch {
            ObserveBillingLambda(this@AboutViewModel).invoke()
        }
    }

    fun logLeaveAboutApp(eventArg: Boolean) {
        // A true argument is logged as a hardware back press, and false as the on-screen back
        // button.
        val source = if (eventArg) BackSource.HARDWARE_BACK else BackSource.BACK_BUTTON
        appInfoLogger.logLeaveAboutApp(source)
    }
}
