package app.paywall.ui

import ads.AdController

/** The paywall's close (back or the close button): the exit interstitial, then [action]; see handleAdClosed. Only kind 0 is made. */
class AdClosedCallback(
    @JvmField val isEnabled: Boolean,
    @JvmField val action: () -> Any?,
    @JvmField val ad: AdController,
    @JvmField val kind: Int,
) : () -> Unit {
    /**
     * Each close runs handleAdClosed again with the same flag, action and ad.
     */
    override fun invoke() {
        handleAdClosed(isEnabled, action, ad)
    }
}
