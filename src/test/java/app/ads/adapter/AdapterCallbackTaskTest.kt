package app.ads.adapter

import android.app.Application
import android.os.Looper
import app.measurement.s1_2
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
        val adView: s3.i_2 = s3.g_2(RuntimeEnvironment.getApplication())
        adView.setAdSize(ads.AdSize.BANNER)
        adView.setAdUnitId("banner-unit")
        adView.setAdListener(AdapterCallbackTask(reporter, "banner-unit"))
        adView.a(s3.e_2(s1_2(14, 0.toByte())))
        assertTrue(reporter.failures.isEmpty())

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("banner-unit" to "Error code: 3, message: No fill."), reporter.failures)
    }
}
