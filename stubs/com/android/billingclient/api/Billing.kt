/*
 * Stand-in for Google Play Billing (com.android.billingclient.api): the billing result, the connection
 * listener, the purchase, a pricing phase of a product's details, and the proxy activity of the billing flow.
 */
package com.android.billingclient.api

import android.app.Activity
import android.os.ResultReceiver
import org.json.JSONObject

/** A response code and message; [a] is the code's R8 name, which the billing internals read. */
class BillingResult(@JvmField val a: Int, val debugMessage: String = "") {
    val responseCode: Int get() = a
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

/** A purchase as the store's JSON describes it. */
class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    /** The ids of the purchased products ("productIds", or the older single "productId"). */
    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
            ?: listOfNotNull(json.optString("productId").takeIf { it.isNotEmpty() })

    val purchaseToken: String get() = json.optString("purchaseToken")
}

class ProductDetails {
    /** One pricing phase of a subscription offer, read from its JSON. */
    class PricingPhase(json: JSONObject) {
        val formattedPrice: String = json.optString("formattedPrice")
        val priceAmountMicros: Long = json.optLong("priceAmountMicros")
        val billingPeriod: String = json.optString("billingPeriod")
    }
}

/** The activity that hosts a billing flow; [v0] (R8's name) receives the flow's result. */
class ProxyBillingActivityV2 : Activity() {
    @JvmField
    var v0: ResultReceiver? = null
}
