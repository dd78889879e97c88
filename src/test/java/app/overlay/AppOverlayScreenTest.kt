package app.overlay

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import app.angle.AngleFormatter
import app.billing.BillingStateRepository
import app.feature.FeatureRepository
import app.featuresource.FeatureDataSource
import app.levelevents.LevelEventLogger
import app.mivafen.AxisState
import app.mivafen.HorizontalLaserState
import app.mivafen.MivaFenViewModel
import app.repository.PreferencesRepository
import app.repository.SaveImageRepository
import app.services.SoundPlayer
import app.vibration.VibrationHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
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
class AppOverlayScreenTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensorManager).addSensor(it) }
    private val exits = ArrayList<String>()

    /** Built as UseCaseModuleProvider (id 4) builds it. */
    private val viewModel = MivaFenViewModel(
        BillingStateRepository(),
        SaveImageRepository(context),
        FeatureRepository(FeatureDataSource(context)),
        PreferencesRepository(context),
        VibrationHelper(context),
        SoundPlayer(context, 0),
        LevelEventLogger(FirebaseAnalytics.getInstance(context)),
    )

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        it.setContent { AppOverlayScreen(onBack = { exits.add("back") }, onNavPaywall = { exits.add("paywall") }, viewModel = viewModel) }
    }

    private fun host(): ComposeView {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    }

    private fun tilt(ax: Float, ay: Float, az: Float) =
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(ax, ay, az)).build())

    @Test
    fun aSensorSampleShowsTheLaserWithItsAngleOverTheCamera() {
        host()
        tilt(0.5f, 0f, 9.8f)
        val screen = host().screen()
        val laser = viewModel.uiState.laserMode as HorizontalLaserState
        assertTrue(screen, screen.contains("text \"${AngleFormatter.format(laser.laserOrientation.combinedTiltAngle)}°\""))
        assertTrue(screen, screen.contains("AndroidView \"Camera preview\""))
    }

    @Test
    fun theMenuSwitchesTheGridLinesOn() {
        assertTrue(host().click("Menu"))
        assertTrue(host().click("Grid lines"))
        assertEquals(AxisState(showVertical = true, showHorizontal = true), viewModel.uiState.axisState)
        assertTrue(host().screen().contains("Grid lines (on)"))
    }

    @Test
    fun aFreeUsersPhotoOpensThePaywall() {
        assertTrue(host().click("Take photo"))
        host()
        assertEquals(listOf("paywall"), exits)
    }
}
