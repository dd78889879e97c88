/* Stand-in for the Google Mobile Ads SDK's client logger (com.google.android.gms.ads.internal.util.client.zzm): writes to Logcat under "Ads". */
package logging

import android.util.Log

object AdLog {
    const val TAG = "Ads"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun warn(message: String, t: Throwable?) {
        Log.w(TAG, message, t)
    }

    @JvmStatic
    fun error(message: String, t: Throwable?) {
        Log.e(TAG, message, t)
    }
}
