package app.mivafen

import app.sensor.SensorData
import kotlin.math.abs

/**
 * Turns each sensor sample into the laser state of the phone's position: the horizontal laser
 * while it lies flat, the vertical one while it stands upright, or the locked one whatever the
 * position. A laser becomes stable when it is level within [STABLE_DEGREES] of its calibration;
 * the phone then vibrates and beeps, once until it leaves level again.
 */
class StateUpdateBlock(private val viewModel: MivaFenViewModel) : suspend (SensorData) -> Unit {

    override suspend fun invoke(sample: SensorData) {
        val viewModel = viewModel
        // Upright when either axis is between 35° and 145° in size. For example, x = 90 is
        // upright, and x = 10 with y = 170 is flat, since 170 is not below 145.
        val upright = abs(sample.x) > 35f && abs(sample.x) < 145f || abs(sample.y) > 35f && abs(sample.y) < 145f
        // A locked mode wins over the phone's position.
        val mode = viewModel.previousMode ?: if (upright) LaserPlane.VERTICAL else LaserPlane.HORIZONTAL
        val modeChanged = mode != viewModel.currentMode
        viewModel.currentMode = mode
        val last = viewModel.laserStates[mode]
        // A plane with no reading yet starts its crosshair at the centre.
        val position = last?.positionState ?: ThumbOffset(0f, 0f)
        val state = when (mode) {
            LaserPlane.HORIZONTAL -> {
                val lastTilt = (last as HorizontalLaserState?)?.laserOrientation
                // Without calibration the offsets are zero, so level means zero tilt.
                val calibration = lastTilt?.calibrationState ?: HorizontalCalibrationState(0f, 0f, 0f)
                val tilt = HorizontalTiltState(sample.y, sample.x, sample.yAngle, calibration, lastTilt?.isCalibrated ?: false)
                HorizontalLaserState(tilt, position, abs(tilt.combinedTiltAngle - calibration.offset) <= STABLE_DEGREES)
            }
            LaserPlane.VERTICAL -> {
                val lastTilt = (last as VerticalLaserState?)?.laserOrientation
                val calibration = lastTilt?.calibrationState ?: VerticalCalibrationState(0f)
                val tilt = VerticalTiltState(sample.x, sample.y, sample.xAngle, calibration, lastTilt?.isCalibrated ?: false)
                // Wraps the difference into −180..180 so readings near 0°/360° compare correctly.
                // For example, 359.8 − 0.1 = 359.7 becomes −0.3, which is stable.
                var difference = (tilt.gravityAngle - calibration.offset) % 360f
                if (difference > 180f) difference -= 360f else if (difference < -180f) difference += 360f
                VerticalLaserState(tilt, position, abs(difference) <= STABLE_DEGREES)
            }
        }
        viewModel.laserStates[mode] = state
        val laserShown = viewModel.uiState.selectedMode == SelectedMode.Laser
        // Fires only on the change into stable, and only while the laser is shown. A missing last
        // reading counts as not stable.
        if (laserShown && state.isStable && last?.isStable != true) {
            viewModel.vibrationHelper.vibrate()
            viewModel.soundPlayer.play()
        }
        // In angle mode the reading is still stored, but the screen gets AngleModeState.
        viewModel.uiState = viewModel.uiState.copy(laserMode = if (laserShown) state else AngleModeState)
        // The calibration switch shows the calibration of the laser in use.
        if (modeChanged) viewModel.items.value = viewModel.buildItems()
    }

    companion object {
        /**
         * Level means within 0.5° either side of the calibration.
         */
        const val STABLE_DEGREES = 0.5f
    }
}
