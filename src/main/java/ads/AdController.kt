package ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.measurement.s1_2
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.AdRequest

/**
 * The paywall's exit interstitial: loads one for [adUnitId] when made (on the main thread) and
 * keeps it in [interstitialAd] until the close shows it; [analytics] logs what the close did.
 */
class AdController(
    @JvmField val context: Context,
    @JvmField val analytics: AdsViewModel?,
    viewModel: AdsViewModel,
    adUnitId: String,
) {
    @JvmField
    var interstitialAd: InterstitialAd? = null

    init {
        // Binds the view model's logger before the load starts; attach keeps a logger already
        // bound, so a second controller for the same view model reuses it.
        viewModel.attach(context)
        InterstitialAd.load(context, adUnitId, AdRequest(s1_2(14, 0)), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // Only a successful load sets the ad; after a failed load it stays null.
                interstitialAd = ad
            }
        })
    }

    companion object {
        /** The activity [context] is or wraps; null when there is none. */
        @JvmStatic
        fun findActivity(context: Context): Activity? {
            var current: Context? = context
            // Walks down the wrapper chain; the first base that is no ContextWrapper ends the walk
            // with null.
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
