/*
 * Flat-level display state that also carries the angle measured against a reference axis reading.
 */
package app.dalledor

import app.sensor.AxisOrientation

class AxisLevelRotatedState(
    val angle: Float,
    axis: AxisOrientation,
    displayAngle: String,
    isLocked: Boolean
) : AxisLevelState(
    axis,
    displayAngle,
    isLocked
) {
}
