/* Stand-in for the Google Mobile Ads SDK's Runnable that initializes MobileAds on the thread that runs it. */
package com.google.android.gms.internal.ads

import android.content.Context

class InitializeRunnable(@JvmField val target: MobileAdsInitializer, @JvmField val context: Context) : Runnable {
    override fun run() {
        synchronized(target.e) { target.a(context) }
    }
}
