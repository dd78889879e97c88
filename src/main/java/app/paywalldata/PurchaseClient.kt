package app.paywalldata

import android.app.Activity
import android.content.Context
import app.pricing.PlacementOfferingHandler
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.getOfferingsWith
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** The paywall's side of the purchases service: the offering to show and the purchase of a package. */
open class PurchaseClient(val context: Context) {
    /**
     * Set by the first connect(). loadOffering and purchase both go through connect, so later
     * calls reuse this instance, and creating the client never touches the purchases service.
     */
    private var purchases: Purchases? = null

    /** Connects to the purchases service; the calls below connect first when needed. */
    fun connect(): Purchases = purchases ?: Purchases.sharedInstance.also { purchases = it }

    /** The offering to show at [placement]; throws the service's error when the offerings do not load. */
    open suspend fun loadOffering(placement: String): Offering? = suspendCoroutine<Any?> { continuation ->
        connect().getOfferingsWith(
            { continuation.resumeWithException(PurchasesException(it)) },
            PlacementOfferingHandler(continuation, placement),
        )
    } as Offering?

    /** Buys [pkg] from [activity]; throws the service's error when the purchase does not go through. */
    suspend fun purchase(activity: Activity, pkg: Package): PurchaseResult =
        connect().awaitPurchase(PurchaseParams.Builder(activity, pkg).build())
}
