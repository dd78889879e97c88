package app.sensor

/** A reading the bubble level can lock to. */
sealed class OrientationState

/** A flat reading: pitch [x], roll [y] and the tilt [angle] from level, in degrees. */
data class AxisOrientation(val x: Float, val y: Float, val angle: Float) : OrientationState()

/** An upright reading: pitch [x], roll [y] and the rotation [angle] in the screen plane, in degrees. */
data class LockedOrientation(val x: Float, val y: Float, val angle: Float) : OrientationState()

/**
 * One sample of the phone's orientation, in degrees: [x] the pitch (rotation about the short
 * axis, 0 flat, 90 upright in portrait), [y] the roll (0 flat, 90 upright in landscape),
 * [xAngle] the rotation in the screen plane (0 upright in portrait) and [yAngle] the tilt of the
 * screen from level (0 flat).
 */
data class SensorData(val x: Float, val y: Float, val xAngle: Float, val yAngle: Float)
