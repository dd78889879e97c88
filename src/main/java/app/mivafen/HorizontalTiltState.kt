/*
 * Immutable horizontal tilt reading with roll, pitch, a combined angle and calibration status.
 * isCalibrated is false unless the caller sets it.
 */
package app.mivafen


data class HorizontalTiltState(
    val roll: Float,
    val pitch: Float,
    val combinedTiltAngle: Float,
    val calibrationState: HorizontalCalibrationState,
    val isCalibrated: Boolean = false
) {
    override fun toString(): String =
        "Horizontal(roll=$roll, pitch=$pitch, combinedTiltAngle=$combinedTiltAngle, " +
            "calibrationState=$calibrationState, isCalibrated=$isCalibrated)"
}
