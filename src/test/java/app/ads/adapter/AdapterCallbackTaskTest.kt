/*
 * Robolectric test that an AdapterCallbackTask set as a banner's ad listener passes a failed load
 * on to the reporter, keyed by the ad unit id.
 */
package app.ads.adapter

import android.app.Application
import android.os.Looper
import app.measurement.s1_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.internal.ads.em
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdapterCallbackTaskTest {

    @Test
    fun aBannerLoadFindsNoAdAndTellsTheListener() {
        val reporter = em()
        // Built as RouteBuilder case 1 builds the banner.
        val adView: BaseAdView = AdView(RuntimeEnvironment.getApplication())
        adView.setAdSize(ads.AdSize.BANNER)
        adView.setAdUnitId("banner-unit")
        adView.setAdListener(AdapterCallbackTask(reporter, "banner-unit"))
        adView.loadAd(AdRequest(s1_2(14, 0.toByte())))
        // The load result is delivered through the main looper, so nothing has been recorded yet
        // straight after loadAd.
        assertTrue(reporter.failures.isEmpty())

        // Running the queued main-looper tasks delivers the no-fill result, and the reporter then
        // holds exactly one pair of unit id and error text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("banner-unit" to "Error code: 3, message: No fill."), reporter.failures)
    }
}
