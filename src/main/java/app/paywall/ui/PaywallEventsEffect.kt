package app.paywall.ui

import android.app.Activity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The paywall screen's effect: runs the view model's purchase requests with [activity], and runs
 * [action] (the paywall's finish) once a purchase goes through; a failed one leaves the paywall open.
 */
class PaywallEventsEffect(
    @JvmField val events: Flow<Any?>,
    @JvmField val activity: Activity,
    @JvmField val action: () -> Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests run one at a time, in order. Other events are ignored. action runs only when
        // purchase returns true.
        events.collect { event ->
            if (event is PurchaseRequest && event.viewModel.purchase(activity, event.pkg)) {
                action()
            }
        }
    }
}
