/* Stand-in for RevenueCat's WebPurchaseRedemptionHelper (purchases-android): only the static that R8 made of its "run this block" lambda. */
package com.revenuecat.purchases.deeplinks

object WebPurchaseRedemptionHelper {
    @JvmStatic
    fun a(action: Function0<*>) {
        action.invoke()
    }
}
