/*
 * Drives DalleDorViewModel with accelerometer samples sent through Robolectric's sensor-manager
 * shadow, running the main looper after each sample so state updates land before they are checked.
 * A flat phone yields an AxisLevelState, an upright one an OrientationLevelState, and one read
 * after a lock a LockedOrientationState, each with its displayAngle text. Analytics events are
 * read back from the same FirebaseAnalytics instance the logger gets. The billing repository is a
 * field and is updated before the view model is built, so the premium state holds from
 * construction.
 */
package app.dalledor

import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.billing.BillingState
import app.billing.BillingStateRepository
import app.feature.FeatureRepository
import app.featuresource.FeatureDataSource
import app.levelevents.LevelEventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DalleDorViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Property initialisers run before any test body, so the accelerometer is registered with the
     * shadow before the view model starts listening.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensorManager).addSensor(it) }
    private val billing = BillingStateRepository()
    private val analytics = FirebaseAnalytics.getInstance(context)

    /** As UseCaseModuleProvider id 2 builds it. */
    private fun viewModel() = DalleDorViewModel(FeatureRepository(FeatureDataSource(context)), billing, LevelEventLogger(analytics)).also { idle() }

    /**
     * Runs the tasks queued on the main looper; state set from posted work becomes visible only
     * after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The values are X, Y and Z acceleration in m/s², with 9.81 standing for gravity along the
     * given axis.
     */
    private fun tilt(ax: Float, ay: Float, az: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(ax, ay, az)).build())
        idle()
    }

    /** An upright phone turned [degrees] in the screen plane. */
    private fun upright(degrees: Double) = tilt((9.81 * sin(Math.toRadians(degrees))).toFloat(), (9.81 * cos(Math.toRadians(degrees))).toFloat(), 0f)

    /** What the lock button does (ActionDispatcher case 10). */
    private fun lock(vm: DalleDorViewModel) {
        // For a user with the lock enabled, each call toggles currentOrientation between null and
        // lastOrientation; otherwise EmitStateJob is launched in viewModelScope and the
        // orientation is left as it was.
        if (vm.isLockEnabled) vm.currentOrientation = if (vm.currentOrientation != null) null else vm.lastOrientation
        else vm.viewModelScope.launch { EmitStateJob(vm).run() }
        // isLocked is derived from currentOrientation after the toggle, so it is true only while a
        // reference orientation is held.
        vm.state = vm.state.copy(isLocked = vm.currentOrientation != null)
        idle()
    }

    @Test
    fun flatAndUprightSamplesGiveTheAngleTextAndTheLevelState() {
        val vm = viewModel()
        tilt(0f, 0f, 9.81f)
        assertTrue(vm.state.mode is AxisLevelState)
        assertEquals("0.0°", vm.state.mode!!.displayAngle)
        assertTrue(vm.state.mode!!.isLocked)
        tilt(0f, 1f, 9.81f)
        // Worked: atan(1 / 9.81) ≈ 5.82°, shown to one decimal. The mode's isLocked is true for
        // the 0.0° reading and false here and at -7°.
        assertEquals("5.8°", vm.state.mode!!.displayAngle)
        assertFalse(vm.state.mode!!.isLocked)

        upright(0.0)
        assertTrue(vm.state.mode is OrientationLevelState)
        assertEquals("0.0°", vm.state.mode!!.displayAngle)
        upright(7.0)
        // Turning by +7° reads as -7.0°, so the displayed sign is opposite to the rotation passed
        // to upright.
        assertEquals("-7.0°", vm.state.mode!!.displayAngle)
        assertFalse(vm.state.mode!!.isLocked)

        vm.onBackPressed(true)
        // measure_success depends on how long the phone stayed level, so it is left out.
        assertEquals(listOf("measure_start_position", "measure_state", "measure_end"), analytics.events.map { it.name } - "measure_success")
        assertEquals("hardware_back", analytics.events.last().params!!.getString("status"))
    }

    @Test
    fun aPremiumUsersLockGivesReadingsRelativeToTheLockedOne() {
        // The subscription is set before the view model exists, so isLockEnabled and isPremium
        // already hold when it is created.
        billing.update(BillingState("premium_monthly", isSubscribed = true, renewStatus = true))
        val vm = viewModel()
        assertTrue(vm.isLockEnabled && vm.state.isPremium)
        upright(170.0)
        lock(vm)
        assertTrue(vm.state.isLocked)
        upright(175.0)
        assertTrue(vm.state.mode is LockedOrientationState)
        // Worked: the lock at 170° and the reading at 175° give 170 − 175 = -5.0°.
        assertEquals("-5.0°", vm.state.mode!!.displayAngle)
        // Past half a turn the difference wraps with its sign kept.
        upright(-170.0)
        // 170 − (−170) = 340, and wrapping by a full turn gives 340 − 360 = -20.0°.
        assertEquals("-20.0°", vm.state.mode!!.displayAngle)
        // currentOrientation is set, so this second lock clears it and isLocked turns false.
        lock(vm)
        upright(-170.0)
        assertFalse(vm.state.isLocked)
        // Unlocked, the same -170° sample reads -10.0°, not 170°.
        assertEquals("-10.0°", vm.state.mode!!.displayAngle)
    }
}
