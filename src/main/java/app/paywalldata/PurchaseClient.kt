package app.paywalldata

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase

/** The paywall's side of the purchases service: the offering to show and the purchase of a package. */
class PurchaseClient(private val context: Context) {
    private var purchases: Purchases? = null

    /** Connects to the purchases service; the calls below connect first when needed. */
    fun connect(): Purchases = purchases ?: Purchases.sharedInstance.also { purchases = it }

    /** The offering to show: the current one. */
    suspend fun loadOffering(): Offering? = connect().awaitOfferings().current

    /** Buys [pkg] from [activity]; throws the service's error when the purchase does not go through. */
    suspend fun purchase(activity: Activity, pkg: Package): PurchaseResult =
        connect().awaitPurchase(PurchaseParams.Builder(activity, pkg).build())
}
