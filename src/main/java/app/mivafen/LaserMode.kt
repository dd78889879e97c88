package app.mivafen

/** What the laser screen draws over its background: the angle scale or a laser reading. */
sealed class LaserMode

/** Angle mode: the screen shows the angle scale. */
data object AngleModeState : LaserMode()

/** A laser reading: where the crosshair was dragged and whether the phone is level. */
sealed class OrientationState : LaserMode() {
    /**
     * Both kinds of reading carry a crosshair, so each laser keeps its own across a switch of
     * plane.
     */
    abstract val positionState: ThumbOffset
    abstract val isStable: Boolean
}

/** The crosshair's offset from the centre, in pixels. */
data class ThumbOffset(val x: Float, val y: Float)

/** Which laser a reading belongs to: the phone lying flat or standing upright. */
enum class LaserPlane {
    /**
     * The key of laserStates: at most one reading per plane.
     */
    HORIZONTAL,
    VERTICAL,
}

/** The reading of a flat phone at calibration: roll, pitch and the combined tilt [offset]. */
data class HorizontalCalibrationState(val rollOffset: Float, val pitchOffset: Float, val offset: Float)

/** The rotation of an upright phone at calibration. */
data class VerticalCalibrationState(val offset: Float)
