/*
 * Callback that resumes a suspended coroutine with the offering for one placement once offerings
 * arrive.
 */
package app.pricing

import com.revenuecat.purchases.Offerings
import kotlin.coroutines.resume
import kotlin.coroutines.Continuation

class PlacementOfferingHandler(val listener: Continuation<Any?>, val placement: String) : (Offerings) -> Unit {
    override operator fun invoke(offerings: Offerings) {
        val offering = offerings.getCurrentOfferingForPlacement(placement)
        // A continuation resumes only once, so each handler instance must be invoked once.
        listener.resume(offering)
    }
}
