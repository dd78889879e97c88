package app.billing

import android.content.Context
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * Connects to the purchases service and feeds the billing state repository from the customer's
 * entitlements.
 */
class BillingManager(
    private val context: Context,
    val billingStateRepository: BillingStateRepository,
) {
    /** Starts listening to the customer's purchases; each change updates the billing state. */
    fun connect() {
        // Replaces any listener set before; every later change of the customer's info updates the
        // billing state.
        Purchases.sharedInstance.updatedCustomerInfoListener = UpdatedCustomerInfoListener { info -> report(info) }
    }

    private fun report(info: CustomerInfo) {
        // Without this entitlement the state reports no product, not subscribed and not renewing.
        val entitlement = info.entitlements[Purchases.ENTITLEMENT]
        billingStateRepository.update(
            BillingState(
                productId = entitlement?.productIdentifier,
                isSubscribed = entitlement?.isActive == true,
                renewStatus = entitlement?.willRenew == true,
            )
        )
    }

    /** The purchase behind the active subscriptions, or null when there is none. */
    suspend fun queryPurchases(): Purchase? {
        val info = Purchases.sharedInstance.awaitCustomerInfo()
        // No active subscription gives null, never a purchase with no products.
        if (info.activeSubscriptions.isEmpty()) return null
        // The purchase's JSON carries the package name and every active product id, e.g.
        // {"packageName": ..., "productIds": ["a", "b"]}.
        val json = JSONObject().put("packageName", context.packageName).put("productIds", JSONArray(info.activeSubscriptions.toList()))
        return Purchase(json.toString(), "")
    }
}
