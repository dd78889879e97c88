/*
 * Stand-in for the Google Mobile Ads SDK's ad loader service that TaggedAdapter.a_5 asks for a
 * banner. It loads nothing: the call's pending result is empty.
 */
package ads

import android.content.Context
import android.os.Bundle

class ServiceCallback(@JvmField val adContext: Context?) {
    fun requestAd(
        context: Any?, adSize: Any?, format: String, adUnitId: String?, request: Any?, count: Int,
        options: Any?, extras: Bundle, listener: Any?
    ): AdLoadCall = AdLoadCall()
}

class AdLoadCall {
    @JvmField
    val pending = PendingAd()
}

class PendingAd {
    @JvmField
    var result: Any? = null

    fun zzb(): Any? = result
}
