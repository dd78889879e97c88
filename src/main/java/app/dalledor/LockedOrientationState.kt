/*
 * Upright-level display state that also keeps the locked reference reading against which the shown
 * angle is measured.
 */
package app.dalledor

import app.sensor.LockedOrientation

class LockedOrientationState(
    val bubbleOrientationLocked: LockedOrientation,
    orientation: LockedOrientation,
    angle: Float,
    displayAngle: String,
    isLocked: Boolean,
) : OrientationLevelState(
    orientation,
    angle,
    displayAngle,
    isLocked
) {
}
