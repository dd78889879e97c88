/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd and its load callback. A load fetches
 * nothing: the callback is told "No fill." on the main thread, so no InterstitialAd is ever made.
 */
package com.google.android.gms.ads.interstitial

import adevents.AdLoadError
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.ads.AdRequest

abstract class InterstitialAd {
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
            Handler(Looper.getMainLooper()).post { callback.onAdFailedToLoad(AdLoadError.noFill()) }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(error: AdLoadError) {}
}
