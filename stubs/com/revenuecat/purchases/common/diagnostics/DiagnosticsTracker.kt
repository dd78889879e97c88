/* Stand-in for RevenueCat's DiagnosticsTracker (purchases-android): only the static that R8 made of its "run this block" lambda. */
package com.revenuecat.purchases.common.diagnostics

object DiagnosticsTracker {
    @JvmStatic
    fun a(action: Function0<*>) {
        action.invoke()
    }
}
