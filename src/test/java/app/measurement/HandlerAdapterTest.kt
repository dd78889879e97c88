/*
 * Checks two HandlerAdapter constructors. One takes camera characteristics and gives a zoom range,
 * with the maximum raised to at least 1. The other takes a TimeoutConfig and gives
 * getTimeoutMillis through a fallback: the lambda's value, then the OverrideKey value, then the
 * DefaultKey Color. The value 16 counts as unspecified at each level.
 */
package app.measurement

import android.app.Application
import android.hardware.camera2.CameraCharacteristics
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import style.Color
import style.DefaultKey
import style.OverrideKey
import style.OverrideValue
import style.TimeoutConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HandlerAdapterTest {

    private fun zoom(maxDigitalZoom: Float?): HandlerAdapter {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The key is set only for a non-null value, so zoom(null) has no maximum digital zoom at
        // all.
        if (maxDigitalZoom != null) {
            shadowOf(characteristics).set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, maxDigitalZoom)
        }
        return HandlerAdapter(CameraCharacteristicsCompat(characteristics))
    }

    @Test
    fun maxZoomIsTheCameraValueClampedToAtLeastOne() {
        assertEquals(4f, zoom(4f).getMaxZoom(), 0f)
        // 0.5 is raised to 1, and an absent value also gives 1.
        assertEquals(1f, zoom(0.5f).getMaxZoom(), 0f)
        assertEquals(1f, zoom(null).getMaxZoom(), 0f)
        // The minimum is 1 even when the maximum is 4.
        assertEquals(1f, zoom(4f).getMinZoom(), 0f)
    }

    @Test
    fun rippleColourFallsBackFromUserToOverrideToContentColour() {
        val unspecified = 16L
        // A lambda value other than 16 is returned as is, with no map needed.
        assertEquals(0x1234L, HandlerAdapter(TimeoutConfig({ 0x1234L })).getTimeoutMillis())
        // With the lambda unspecified, the OverrideKey value 0x55 wins over the default 0x77.
        assertEquals(0x55L, HandlerAdapter(TimeoutConfig({ unspecified },
            mapOf(OverrideKey.KEY to OverrideValue(0x55L), DefaultKey.KEY to Color(0x77L)))).getTimeoutMillis())
        // An unspecified override counts as none, as does a missing one.
        assertEquals(0x77L, HandlerAdapter(TimeoutConfig({ unspecified },
            mapOf(OverrideKey.KEY to OverrideValue(unspecified), DefaultKey.KEY to Color(0x77L)))).getTimeoutMillis())
        // With no OverrideKey entry at all, the DefaultKey Color 0x77 is used.
        assertEquals(0x77L, HandlerAdapter(TimeoutConfig({ unspecified },
            mapOf(DefaultKey.KEY to Color(0x77L)))).getTimeoutMillis())
    }
}
