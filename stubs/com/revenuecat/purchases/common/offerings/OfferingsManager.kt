/* Stand-in for RevenueCat's OfferingsManager (purchases-android): only the static that R8 made of its "run this block" lambda. */
package com.revenuecat.purchases.common.offerings

object OfferingsManager {
    @JvmStatic
    fun a(action: Function0<*>) {
        action.invoke()
    }
}
