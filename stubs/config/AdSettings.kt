/* Stand-in for the Google Mobile Ads SDK's request settings that app.settings.Dependencies builds. */
package config

import android.location.Location

class AdSettings {
    @JvmField
    var containerMargin: Int? = null

    @JvmField
    var gpsLocation: Location? = null

    @JvmField
    var extRequestKeywords: String? = null

    @JvmField
    var publisherId: String? = null

    @JvmField
    var isGdprChecked = false
}
