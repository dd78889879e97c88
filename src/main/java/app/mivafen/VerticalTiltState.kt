/*
 * Immutable vertical tilt reading with pitch, roll, a gravity angle and calibration status.
 * isCalibrated is false unless the caller sets it.
 */
package app.mivafen


data class VerticalTiltState(
    val pitch: Float,
    val roll: Float,
    val gravityAngle: Float,
    val calibrationState: VerticalCalibrationState,
    val isCalibrated: Boolean = false
) {
    override fun toString(): String =
        "Vertical(pitch=$pitch, roll=$roll, gravityAngle=$gravityAngle, " +
            "calibrationState=$calibrationState, isCalibrated=$isCalibrated)"
}
