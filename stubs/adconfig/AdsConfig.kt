/* Stand-in for the Google Mobile Ads SDK's client settings as Java reaches them: the same object as ClientSettings.instance. */
package adconfig

import com.google.android.gms.internal.ads.ClientSettings

object AdsConfig {
    @JvmField
    val settings: ClientSettings = ClientSettings.instance
}
