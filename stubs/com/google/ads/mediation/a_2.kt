/* Stand-in for the Google Mobile Ads SDK's mediation ad mapper: whether the adapter records impressions (m) and handles clicks (n) itself. */
package com.google.ads.mediation

open class a_2 {
    @JvmField
    var m = false

    @JvmField
    var n = false
}
