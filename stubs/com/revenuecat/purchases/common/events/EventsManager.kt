/* Stand-in for RevenueCat's EventsManager (purchases-android): only the static that R8 made of its "run this block" lambda. */
package com.revenuecat.purchases.common.events

object EventsManager {
    @JvmStatic
    fun a(action: Function0<*>) {
        action.invoke()
    }
}
