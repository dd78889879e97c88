package app.mivafen

/** The background camera: on, off for want of the permission, or switched off by the user. */
enum class CameraModuleState {
    ON,
    OFF,
    /**
     * onPermissionGranted turns ON into this state. From here, as from OFF, the next switch turns
     * the camera back on.
     */
    MODULE_NOT_ENABLED,
}

/** The laser screen's tool, by the [id] its tab passes. */
enum class SelectedMode(val id: Int) {
    /**
     * The ids must match the ids the tabs pass.
     */
    Laser(0),
    Angle(1),
}

/** The grid lines shown over the screen. */
data class AxisState(val showVertical: Boolean, val showHorizontal: Boolean)

/** The laser lines shown. */
data class LaserAxesState(val showVertical: Boolean, val showHorizontal: Boolean)

/** A short message, the string [message], shown while [isVisible]. */
data class PopupState(val message: Int, val isVisible: Boolean)

/** The angle set on the angle scale, in degrees. */
data class AngleScaleState(val angle: Float)

/** Which lines a line choice is about, as the analytics name them. */
enum class LineType(val value: String) {
    /**
     * These values go to analytics as they are, so renaming one changes the logged data.
     */
    GRID_LINES("grid_lines"),
    LASER_LINES("laser_lines"),
}

/** Which lines are shown after a line choice, as the analytics name them. */
enum class LineOrientation(val value: String) {
    NO_LINES("no_lines"),
    VERTICAL("vertical"),
    HORIZONTAL("horizontal"),
    ALL("all"),
}
