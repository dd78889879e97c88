package com.google.firebase.analytics

import android.app.Application
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import com.google.android.gms.internal.measurement.Z_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseAnalyticsTest {

    @Test
    fun keepsEventsUserIdAndPropertiesInOrder() {
        val context = RuntimeEnvironment.getApplication()
        val analytics = FirebaseAnalytics.getInstance(context)
        assertSame(analytics, FirebaseAnalytics.getInstance(context))

        // The Application sets the user id this way.
        val measurement = analytics.a
        measurement.b(Z_2(measurement, "user-1", 0))
        assertEquals("user-1", measurement.userId)

        val params = Bundle().apply { putString("variant", "bubble_level") }
        analytics.logEvent("select_home_option", params)
        params.putString("variant", "changed later")
        analytics.logEvent("measure_end", null)
        analytics.setUserProperty("premium_user", "false")

        assertEquals(listOf("select_home_option", "measure_end"), analytics.events.map { it.name })
        assertEquals("bubble_level", analytics.events[0].params!!.getString("variant"))
        assertEquals(listOf("premium_user" to "false"), analytics.userProperties)
    }
}
