package app.screens

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import app.billing.BillingStateRepository
import app.dalledor.DalleDorViewModel
import app.feature.FeatureRepository
import app.featuresource.FeatureDataSource
import app.levelevents.LevelEventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BubbleScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensorManager).addSensor(it) }

    @Test
    fun aSampleShowsItsAngleAndAFreeUsersLockOpensThePaywall() {
        // As UseCaseModuleProvider id 2 builds it.
        val vm = DalleDorViewModel(FeatureRepository(FeatureDataSource(context)), BillingStateRepository(), LevelEventLogger(FirebaseAnalytics.getInstance(context)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val exits = ArrayList<String>()
        activity.setContent { StartScreen({ exits.add("paywall") }, { exits.add("back") }, vm) }
        shadowOf(Looper.getMainLooper()).idle()

        val values = floatArrayOf(0f, 1f, 9.81f)
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).build())
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val screen = host.screen()
        for (text in listOf("\"5.8°\"", "\"Flat\"", "\"Not level\"", "\"Lock\"")) {
            assertTrue(screen, screen.contains(text))
        }

        assertTrue(host.click("Lock"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("paywall"), exits)
    }
}
