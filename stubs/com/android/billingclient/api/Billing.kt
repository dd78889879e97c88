/*
 * Stand-in for Google Play Billing (com.android.billingclient.api): the client connects at once and
 * the store holds no purchases, so a query answers OK with an empty list. Also the billing result,
 * the purchase, a pricing phase of a product's details, and the proxy activity of the billing flow.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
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

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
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

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var productType = BillingClient.ProductType.SUBS

        fun setProductType(productType: String): Builder = apply { this.productType = productType }

        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

/** The client: connecting succeeds on the main thread, and the store has no purchases. */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val mainHandler = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        mainHandler.post {
            isReady = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
        }
    }

    fun endConnection() {
        isReady = false
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val code = if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED
        mainHandler.post { listener.onQueryPurchasesResponse(BillingResult(code), emptyList()) }
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val ERROR = 6
    }

    object ProductType {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build() = BillingClient(listener)
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

/** The activity that hosts a billing flow; [v0] (R8's name) receives the flow's result. */
class ProxyBillingActivityV2 : Activity() {
    @JvmField
    var v0: ResultReceiver? = null
}
