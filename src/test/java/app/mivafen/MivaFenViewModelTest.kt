/*
 * Exercises MivaFenViewModel against Robolectric's fake accelerometer, main looper, preferences
 * data store, tone generator and analytics instance. Each test feeds accelerometer samples through
 * tilt and taps toolbar items through ItemToggleCallback. It then checks uiState, items and the
 * last logged analytics events. The helpers that change state idle the main looper afterwards, so
 * work queued there runs before the assertions; waitUntil polls for work that finishes off the
 * main thread. Flows are collected on an unconfined scope that finish cancels after each test.
 */
package app.mivafen

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.billing.BillingStateRepository
import app.feature.FeatureRepository
import app.featuresource.FeatureDataSource
import app.levelevents.LevelEventLogger
import app.preferences.dataStore
import app.repository.PreferencesRepository
import app.repository.SaveImageRepository
import app.services.SoundPlayer
import app.vibration.VibrationHelper
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowToneGenerator
import ui.screen.ItemToggleCallback

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MivaFenViewModelTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Field order matters here: the accelerometer is added to the shadow sensor manager before the
     * view model below is constructed.
     */
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { shadowOf(sensorManager).addSensor(it) }
    private val billing = BillingStateRepository()
    private val analytics = FirebaseAnalytics.getInstance(context)
    /**
     * Unconfined runs a collector in the launching thread up to its first suspension, so collect
     * is already listening when it returns.
     */
    private val collectors = CoroutineScope(Dispatchers.Unconfined)

    /** Built as UseCaseModuleProvider (id 4) builds it. */
    private val viewModel = MivaFenViewModel(
        billing,
        SaveImageRepository(context),
        FeatureRepository(FeatureDataSource(context)),
        PreferencesRepository(context),
        VibrationHelper(context),
        SoundPlayer(context, 0),
        LevelEventLogger(analytics),
    ).also { idle() }

    /** Also runs the recomposition that the state writes queued, which the next test's looper would drop. */
    @After
    fun finish() {
        // Stops the collectors started by collect so they do not outlive the test.
        collectors.cancel()
        idle()
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock, so delayed work such
     * as a popup timer needs idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Values are accelerometer readings in m/s². For example, 9.81 on z is the device lying flat,
     * and 9.81 on y is the device standing upright.
     */
    private fun tilt(ax: Float, ay: Float, az: Float) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(ax, ay, az)).build())
        idle()
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about 5 seconds plus the idles, for results such as
     * data store writes that complete off the main thread; it throws AssertionError when time runs
     * out.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Finds the toolbar item whose title holds the icon resource; first throws if no item has it.
     */
    private fun tap(icon: Int) = ItemToggleCallback(viewModel, viewModel.items.value.first { it.title == icon }, 0).invoke()

    /**
     * Parameters of the most recent event with this name. last throws if none was logged, and !!
     * fails if the event has no parameters.
     */
    private fun lastEvent(name: String) = analytics.events.last { it.name == name }.params!!

    /**
     * The returned list grows as the flow emits, until finish cancels the scope.
     */
    private fun <T> collect(flow: Flow<T>) = ArrayList<T>().also { list -> collectors.launch { flow.collect { list.add(it) } } }

    @Test
    fun sensorSamplesGiveTheHorizontalAndVerticalLaserStatesAndTheAngleModeShowsTheScale() {
        // All gravity on z gives a combined tilt of 0 and a stable horizontal laser, which plays
        // one tone.
        tilt(0f, 0f, 9.81f)
        val flat = viewModel.uiState.laserMode as HorizontalLaserState
        assertEquals(0f, flat.laserOrientation.combinedTiltAngle, 0.01f)
        assertTrue(flat.isStable)
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)

        // Gravity mostly on y gives pitch 90. The x reading gives the gravity angle: atan(0.5 /
        // 9.8) ≈ 2.92°, which is enough to make the vertical laser unstable.
        tilt(0.5f, 9.8f, 0f)
        val upright = viewModel.uiState.laserMode as VerticalLaserState
        assertEquals(90f, upright.laserOrientation.pitch, 0.01f)
        assertEquals(2.92f, upright.laserOrientation.gravityAngle, 0.01f)
        assertFalse(upright.isStable)
        assertEquals(LaserPlane.VERTICAL, viewModel.currentMode)

        // Calls selectMode with the Angle mode's id through the dispatcher, as the screen's
        // callback would.
        MivaFenDispatcher(1, viewModel, MivaFenViewModel::class.java, "selectMode", "selectMode(I)V", 0, 0).invoke(SelectedMode.Angle.id)
        tilt(0f, 9.81f, 0f)
        // In angle mode the laser state is AngleModeState whatever the tilt, the toolbar has two
        // items, and no tone beyond the first one was played.
        assertEquals(AngleModeState, viewModel.uiState.laserMode)
        assertEquals(2, viewModel.items.value.size)
        assertEquals("angle_level", lastEvent("laser_level_mode_change").getString("variant"))
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size)
    }

    @Test
    fun lockKeepsTheLaserOfTheModeUntilUnlocked() {
        tilt(0f, 0f, 9.81f)
        // Locking while flat keeps the horizontal laser even after the upright tilt that follows.
        tap(R.drawable.ic_lock)
        assertTrue(viewModel.uiState.isModeLocked)
        assertEquals(R.string.level_locked, viewModel.uiState.popupState!!.message)
        tilt(0f, 9.81f, 0f)
        assertTrue(viewModel.uiState.laserMode is HorizontalLaserState)

        // The second tap unlocks, so the next upright tilt switches to the vertical laser and the
        // option event logs "off".
        tap(R.drawable.ic_lock)
        tilt(0f, 9.81f, 0f)
        assertTrue(viewModel.uiState.laserMode is VerticalLaserState)
        assertEquals("off", lastEvent("laser_level_option_click").getString("value"))
    }

    @Test
    fun calibrationShowsTheHintOnceThenCalibratesAndResets() {
        // Removes the stored flag, so the calibration tap behaves as a first use and shows the
        // hint dialog.
        runBlocking { context.dataStore.edit { it.remove(PreferencesRepository.MIGRATION_KEY) } }
        // A 0.5 reading on x is about 2.92° off level, which is unstable before calibration.
        tilt(0.5f, 0f, 9.8f)
        assertFalse((viewModel.uiState.laserMode as HorizontalLaserState).isStable)

        tap(R.drawable.ic_calibration)
        // Waits for the dialog to show and for the flag to be written back, since the data store
        // work may finish off the main thread.
        waitUntil { viewModel.uiState.showCalibrationDialog && runBlocking { PreferencesRepository(context).getMigration() } }
        viewModel.toggleHint() // the hint's "continue"
        waitUntil { viewModel.items.value.first { it.title == R.drawable.ic_calibration }.active }
        assertFalse(viewModel.uiState.showCalibrationDialog)
        assertEquals(R.string.laser_on, viewModel.uiState.popupState!!.message)
        tilt(0.5f, 0f, 9.8f)
        val calibrated = viewModel.uiState.laserMode as HorizontalLaserState
        // Calibration stores the current combined tilt as the offset, so the same tilt then counts
        // as stable.
        assertEquals(calibrated.laserOrientation.combinedTiltAngle, calibrated.laserOrientation.calibrationState.offset, 0.001f)
        assertTrue(calibrated.isStable)

        // Tapping an active calibration resets all three offsets to 0 and shows the reset popup.
        tap(R.drawable.ic_calibration)
        val reset = viewModel.uiState.laserMode as HorizontalLaserState
        assertEquals(HorizontalCalibrationState(0f, 0f, 0f), reset.laserOrientation.calibrationState)
        assertFalse(reset.laserOrientation.isCalibrated)
        assertEquals(R.string.calibration_reset, viewModel.uiState.popupState!!.message)
    }

    @Test
    fun gridAndLaserLineSwitchesCycleTheLines() {
        // Each tap moves one step: the grid first shows both axes, logged as "all", then only the
        // vertical one.
        tap(R.drawable.ic_grid_lines)
        assertEquals(AxisState(showVertical = true, showHorizontal = true), viewModel.uiState.axisState)
        assertEquals("all", lastEvent("laser_level_option_click").getString("value"))
        tap(R.drawable.ic_grid_lines)
        assertEquals(AxisState(showVertical = true, showHorizontal = false), viewModel.uiState.axisState)

        tap(R.drawable.ic_laser_lines)
        assertEquals(LaserAxesState(showVertical = true, showHorizontal = false), viewModel.uiState.laserAxesState)
        val event = lastEvent("laser_level_option_click")
        assertEquals("laser_lines" to "vertical", event.getString("variant") to event.getString("value"))
    }

    @Test
    fun aDeniedCameraPermissionAsksForTheDialogAndAGrantedOneTurnsTheCameraOn() {
        // Collecting starts before the check, so the permission event it emits is captured.
        val events = collect(viewModel.permissionEvents)
        shadowOf(context).denyPermissions(Manifest.permission.CAMERA)
        viewModel.viewModelScope.launch { checkCameraPermission(viewModel.uiState.cameraState, viewModel) }
        // Advances the main looper's clock by 50 ms so the launched check and any short delays it
        // uses run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(CameraModuleState.OFF, viewModel.uiState.cameraState)
        assertEquals(listOf(PermissionEvent.PermissionCheckAction(CalibrationStatus.Camera)), events)

        // A denied result asks for the camera permission dialog through permissionDialogRequest.
        StateActionHandler(viewModel, 0).invoke(mapOf(Manifest.permission.CAMERA to false))
        assertEquals(CalibrationStatus.Camera, viewModel.uiState.permissionDialogRequest)

        // The shadow grant comes first, so a check made while handling the granted result sees the
        // permission.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        StateActionHandler(viewModel, 0).invoke(mapOf(Manifest.permission.CAMERA to true))
        idle()
        assertEquals(CameraModuleState.ON, viewModel.uiState.cameraState)
        assertEquals("allow", lastEvent("camera_access_permission").getString("variant"))
    }

    @Test
    fun aPopupHidesTwoSecondsAfterTheLastOneShows() {
        // Shows the first popup at time 0 and the second at 1500 ms. At 2500 ms the second is
        // still visible, because its own 2-second timer ends at 3500 ms and the first popup's
        // timer did not hide it. At 3500 ms it is hidden, and its message is kept.
        viewModel.applyAngleOffset(R.string.flashlight_on)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        viewModel.applyAngleOffset(R.string.flashlight_off)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(PopupState(R.string.flashlight_off, isVisible = true), viewModel.uiState.popupState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(PopupState(R.string.flashlight_off, isVisible = false), viewModel.uiState.popupState)
    }
}
