/*
 * Runs a bubble-level screen from two flows, premium status and sensor readings. Each reading is
 * filtered per axis and counts as level when either filtered angle is within 0.2. Stretches of
 * level time are timed for analytics, and then one of four display modes is chosen: relative to a
 * locked reading, relative to an axis reference, flat, or upright. Plain mutable fields carry the
 * previous reading's level flags, its kind and the switch flags between readings. Every update
 * goes through setState as a full copy into a Compose mutable state, and onBackPressed reports how
 * the session ended.
 */
package app.dalledor

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsLogger
import app.angle.AngleFormatter
import app.angle.AngleTracker
import app.back.BackSource
import app.levelevents.LevelEventLogger
import app.billing.BillingStateRepository
import app.measurement.EventBundleBuilder
import app.feature.FeatureRepository
import app.sensor.AxisOrientation
import app.sensor.LockedOrientation
import app.sensor.OrientationState
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DalleDorViewModel(
    val sensorRepository: FeatureRepository,
    val billingStateRepository: BillingStateRepository,
    val analytics: LevelEventLogger,
) : ViewModel() {

    // ──────────────────────────────────────────────────────────────────────
    // State & Event channel
    // ──────────────────────────────────────────────────────────────────────
    val stateFlow = mutableStateOf(
        DalleDorState(
            mode = null,
            isPremium = false,
            isLocked = false
        )
    )

    /**
     * Built with default settings (no replay, no buffer), so an emit with no collector is dropped,
     * and otherwise emit suspends until each current collector has taken the value.
     */
    val eventChannel = MutableSharedFlow<LockState>()

    /**
     * Each axis has its own tracker, and the sensor collector feeds it only that axis's angle on
     * every reading.
     */
    val xFilter = AngleTracker()
    val yFilter = AngleTracker()

    /**
     * These hold the previous reading's level results, so the collector can detect when the device
     * enters or leaves level.
     */
    var isXLevel = false
    var isYLevel = false

    /** The premium flag: a premium user's lock measures relative to the locked reading. */
    var isLockEnabled = false

    /**
     * Holds the kind of the last reading shown in the flat or upright branch, which is how a
     * switch between those two modes is detected.
     */
    var lastOrientation: OrientationState? = null
    var currentOrientation: OrientationState? = null
    var measuring = false
    /**
     * Wall-clock milliseconds at which the current level stretch began; it is only meaningful
     * while isXLevel or isYLevel is true.
     */
    var levelStartTime = 0L

    /**
     * switchedAxis is recomputed on each flat or upright reading, while hasMeasured latches true
     * at the first switch and is read by onBackPressed.
     */
    var switchedAxis = false
    var hasMeasured = false

    init {
        viewModelScope.launch(
            block = {
                billingStateRepository.isPremium().collect { isPremium ->
                    isLockEnabled = isPremium
                    // copy keeps mode and isLocked, so a premium change never clears the current
                    // display.
                    setState(getState().copy(isPremium = isPremium))
                }
            }
        )

        // buffer() lets the sensor flow keep producing while a reading is being handled, and
        // collectLatest cancels the handling of an older reading when a newer one arrives.
        viewModelScope.launch(
            block = {
                val sensorFlow = sensorRepository.observeSensors().buffer()

                sensorFlow.collectLatest { data ->
                        val x = abs(xFilter.filter(data.xAngle)) <= 0.2f
                        // For example, a filtered angle of -0.15 counts as level (0.15 ≤ 0.2),
                        // while 0.25 does not.
                        val y = abs(yFilter.filter(data.yAngle)) <= 0.2f

                        val wasLevel = isXLevel || isYLevel
                        val isLevel = x || y

                        // Timing starts only on the transition into level, so staying level keeps
                        // the original start time.
                        if (!wasLevel && isLevel) {
                            levelStartTime = System.currentTimeMillis()
                        } else if (wasLevel && !isLevel) {
                            val levelDuration = System.currentTimeMillis() - levelStartTime
                            // For example, if the device goes level at 5000 ms and leaves at 6200
                            // ms, the stretch is 1200 ms and measure_success is logged; an 800 ms
                            // stretch logs nothing.
                            if (levelDuration >= 1000) {
                                analytics.firebaseAnalytics.logEvent("measure_success",
                                    Bundle().apply {
                                        putString("source", "bubble_level")
                                        putString(
                                            "time",
                                            AnalyticsLogger.formatDuration(levelDuration, 120)
                                        )
                                    },
                                )
                            }
                        }
                        // These flags are stored only after the comparison above, so the next
                        // reading compares against this one.
                        isXLevel = x
                        isYLevel = y

                        // A local copy is needed because a smart cast cannot be applied to a
                        // mutable property, and the is checks below rely on it.
                        val currentOrientation = currentOrientation
                        val constOrientation = LockedOrientation(data.x, data.y, data.xAngle)

                        if (currentOrientation is LockedOrientation) {
                            // For example, a locked angle of -170 against a current angle of 170
                            // gives -340, which wraps to 20.
                            val difference = currentOrientation.angle - constOrientation.angle
                            // Differences beyond half a turn wrap with their sign kept: 200 becomes -160.
                            val angle = if (abs(difference) > 180f) difference - sign(difference) * 360f else difference
                            val orientationString = "${AngleFormatter.format(angle)}°"
                            setState(
                                getState().copy(
                                    mode = LockedOrientationState(
                                        bubbleOrientationLocked = currentOrientation,
                                        orientation = constOrientation,
                                        angle = angle,
                                        displayAngle = orientationString,
                                        isLocked = isXLevel
                                    )
                                )
                            )
                            // Recording a LockedOrientation here makes the next flat reading count
                            // as an axis switch.
                            lastOrientation = constOrientation
                        } else if (currentOrientation is AxisOrientation) {
                            // For example, a reference angle of 30 and a yAngle of 10 give
                            // newAngle 20, and the stored axis angle becomes 10 - 20 = -10. This
                            // branch leaves lastOrientation unchanged.
                            val newAngle = currentOrientation.angle - data.yAngle
                            val newOrientation = AxisOrientation(
                                data.x - currentOrientation.x,
                                data.y - currentOrientation.y,
                                data.yAngle - newAngle
                            )
                            val orientationString = "${AngleFormatter.format(newAngle)}°"
                            setState(
                                getState().copy(
                                    mode = AxisLevelRotatedState(
                                        angle = newAngle,
                                        axis = newOrientation,
                                        displayAngle = orientationString,
                                        isLocked = isYLevel
                                    )
                                )
                            )
                        } else if (!listOf(data.x, data.y)
                                .map { abs(it) }
                                .any { it > 35 && it < 145 }
                        ) {
                            // This branch is reached only when neither abs(x) nor abs(y) lies
                            // strictly between 35 and 145. For example, x=20 with y=-170 lands
                            // here, while x=90 or y=-40 goes to the upright branch. Both branches
                            // share one event key, so only the first position reached is ever
                            // logged.
                            if (!analytics.loggedEvents.contains("measure_start_position")) {
                                analytics.firebaseAnalytics.logEvent("measure_start_position",
                                    Bundle().apply {
                                        putString("source", "bubble_level")
                                        putString("variant", "horizontal_level")
                                    },
                                )
                                analytics.loggedEvents.add("measure_start_position")
                            }

                            // This is true when the previous shown reading came from the upright
                            // or locked branch.
                            switchedAxis = lastOrientation is LockedOrientation
                            val newOrientation = AxisOrientation(data.x, data.y, data.yAngle)
                            val angle = newOrientation.angle
                            val orientationString = "${AngleFormatter.format(angle)}°"
                            setState(
                                getState().copy(
                                    mode = AxisLevelState(
                                        axis = newOrientation,
                                        displayAngle = orientationString,
                                        isLocked = isYLevel
                                    )
                                )
                            )
                            lastOrientation = newOrientation
                            // hasMeasured stays true from here on, but logMeasureState(true) is
                            // sent again at every switch.
                            if (switchedAxis) {
                                hasMeasured = true
                                analytics.logMeasureState(true)
                            }
                        } else {
                            if (!analytics.loggedEvents.contains("measure_start_position")) {
                                analytics.firebaseAnalytics.logEvent("measure_start_position",
                                    Bundle().apply {
                                        putString("source", "bubble_level")
                                        putString("variant", "vertical_level")
                                    },
                                )
                                analytics.loggedEvents.add("measure_start_position")
                            }

                            // This is the mirror check: it is true when the previous shown reading
                            // came from the flat branch.
                            switchedAxis = (lastOrientation is AxisOrientation)
                            val bubbleAngle = data.xAngle
                            // The branches are tried in order, so at -45 the first one wins and
                            // gives -45 rather than 45. Sample values: -60 gives -30, 100 gives
                            // -10, 30 gives -30, 170 gives 10 and -170 gives -10.
                            val angle = when (bubbleAngle) {
                                in -135f..-45f -> -bubbleAngle - 90f
                                in 45f..135f -> -bubbleAngle + 90f
                                in -45f..45f -> -bubbleAngle
                                else -> sign(bubbleAngle) * (180 - abs(bubbleAngle))
                            }
                            // The stored reading keeps the raw bubbleAngle, not the mapped angle
                            // that is shown.
                            val newOrientation = LockedOrientation(data.x, data.y, bubbleAngle)
                            val orientationString = "${AngleFormatter.format(angle)}°"
                            setState(
                                getState().copy(
                                    mode = OrientationLevelState(
                                        orientation = newOrientation,
                                        angle = angle,
                                        displayAngle = orientationString,
                                        isLocked = isXLevel
                                    )
                                )
                            )
                            lastOrientation = newOrientation

                            if (switchedAxis) {
                                hasMeasured = true
                                analytics.logMeasureState(true)
                            }
                        }
                    }
            }
        )
    }

    fun getState(): DalleDorState {
        return stateFlow.value
    }

    /**
     * measure_end is logged at most once for as long as loggedEvents keeps its key. The false
     * measure state is sent on each call until an axis switch has happened.
     */
    fun onBackPressed(isHardware: Boolean) {
        val status = if (isHardware) BackSource.HARDWARE_BACK else BackSource.BACK_BUTTON
        if(!analytics.loggedEvents.contains("measure_end")){
            analytics.firebaseAnalytics.logEvent("measure_end",
                EventBundleBuilder()
                    .put("status", status.value)
                    .put("variant", "bubble_level")
                    .bundle,
            )
            analytics.loggedEvents.add("measure_end")
        }
        if (!hasMeasured) analytics.logMeasureState(false)
    }

    /**
     * The whole value is replaced, so Compose observers see every update, and callers must copy
     * fields they want to keep.
     */
    fun setState(state: DalleDorState) {
        stateFlow.value = state
    }

    /** The same state under the property name the dispatchers use. */
    var state: DalleDorState
        @JvmName("state") get() = getState()
        @JvmName("state") set(value) = setState(value)
}
