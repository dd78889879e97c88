/* Stand-in for the Google Mobile Ads SDK's AdListener and LoadAdError. */
package adevents

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: AdLoadError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

class AdLoadError(@JvmField val code: Int, @JvmField val message: String, @JvmField val domain: String) {
    override fun toString(): String = "{ Code: $code, Message: $message, Domain: $domain }"

    companion object {
        const val ERROR_CODE_NO_FILL = 3

        @JvmStatic
        fun noFill() = AdLoadError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")
    }
}
