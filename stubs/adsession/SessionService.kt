/* Stand-in for the Google Mobile Ads SDK's JavaScript session service: the open ad sessions by id. */
package adsession

import com.google.android.gms.internal.ads.As

class SessionService {
    @JvmField
    val sessions = HashMap<String, As>()

    companion object {
        @JvmStatic
        fun startSession(service: SessionService, adSessionId: String) {
            service.sessions[adSessionId] = As(adSessionId)
        }
    }
}
