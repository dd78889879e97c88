/* Stand-in for the Tenjin SDK (com.tenjin.android): it sends nothing and records each call in [TenjinSDK.calls]. */
package com.tenjin.android

import android.content.Context

class TenjinSDK private constructor(val apiKey: String) {
    /** The calls made, in order, e.g. "connect" or "transaction(premium_monthly, USD, 1, 4.99, null, null)". */
    val calls: MutableList<String> = ArrayList()

    fun connect() {
        calls.add("connect")
    }

    fun eventWithName(name: String) {
        calls.add("eventWithName($name)")
    }

    fun transaction(productId: String?, currencyCode: String?, quantity: Int, unitPrice: Double) {
        calls.add("transaction($productId, $currencyCode, $quantity, $unitPrice)")
    }

    /** A purchase event with the store's purchase data and signature. */
    fun transaction(
        productId: String?, currencyCode: String?, quantity: Int, unitPrice: Double, purchaseData: String?, dataSignature: String?
    ) {
        calls.add("transaction($productId, $currencyCode, $quantity, $unitPrice, $purchaseData, $dataSignature)")
    }

    companion object {
        private val instances = HashMap<Pair<Context, String>, TenjinSDK>()

        /** One instance for each application and key. */
        @JvmStatic
        fun getInstance(context: Context, apiKey: String): TenjinSDK = synchronized(instances) {
            instances.getOrPut(context.applicationContext to apiKey) { TenjinSDK(apiKey) }
        }
    }
}
