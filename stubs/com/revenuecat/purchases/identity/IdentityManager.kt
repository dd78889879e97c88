/* Stand-in for RevenueCat's IdentityManager (purchases-android): only the static that R8 made of its "run this block" lambda. */
package com.revenuecat.purchases.identity

object IdentityManager {
    @JvmStatic
    fun a(action: Function0<*>) {
        action.invoke()
    }
}
