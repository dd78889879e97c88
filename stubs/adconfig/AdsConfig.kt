/* Stand-in for the Google Mobile Ads SDK's client settings as Java reaches them: the same object as x3.r_2.d. */
package adconfig

import x3.r_2

object AdsConfig {
    @JvmField
    val settings: r_2 = r_2.d
}
