/*
 * Display state for the flat level, holding the axis reading plus the display text and lock flag
 * it inherits.
 */
package app.dalledor

import app.sensor.AxisOrientation

open class AxisLevelState(
    val axis: AxisOrientation,
    displayAngle: String,
    isLocked: Boolean
) : AngleDisplayState(displayAngle, isLocked) {
}
