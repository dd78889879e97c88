/*
 * Display state for the upright level: the reading and its mapped angle, plus inherited display
 * text and lock flag.
 */
package app.dalledor

import app.sensor.LockedOrientation

open class OrientationLevelState(
    val orientation: LockedOrientation,
    val angle: Float,
    displayAngle: String,
    isLocked: Boolean
) : AngleDisplayState(displayAngle, isLocked) {
}
