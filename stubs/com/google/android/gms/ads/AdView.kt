/*
 * Stand-in for the Google Mobile Ads SDK's banner classes: BaseAdView, AdView and AdRequest (built from
 * its AdRequest.Builder, s1_2). A load fetches nothing: it reports a "No fill." failure to the listener on
 * the main thread, and the view describes itself as an empty banner.
 */
package com.google.android.gms.ads

import adevents.AdListener
import ads.AdSize
import adevents.AdLoadError
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import app.measurement.s1_2
import com.google.android.gms.common.internal.Preconditions
import logging.AdLog

class AdRequest(builder: s1_2)

open class BaseAdView(context: Context) : FrameLayout(context) {
    @JvmField
    var size: AdSize? = null

    @JvmField
    var unitId: String? = null

    @JvmField
    var listener: AdListener? = null

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    fun setAdUnitId(unitId: String) {
        this.unitId = unitId
    }

    fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    /**
     * This stub never reads the request; the SDK builds its ad request from it.
     */
    fun loadAd(request: AdRequest) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
        check(size != null && unitId != null) { "The ad size and ad unit ID must be set before loadAd is called." }
        AdLog.debug("Ad request for $unitId: nothing is loaded.")
        Handler(Looper.getMainLooper()).post {
            contentDescription = "Banner ad (no fill)"
            listener?.onAdFailedToLoad(AdLoadError.noFill())
        }
    }
}

class AdView(context: Context) : BaseAdView(context)
