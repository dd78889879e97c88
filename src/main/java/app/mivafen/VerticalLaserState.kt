/*
 * Holds one vertical laser reading: its tilt state, plus the position and stability fields it
 * overrides from OrientationState.
 */
package app.mivafen

data class VerticalLaserState(
    val laserOrientation: VerticalTiltState,
    override val positionState: ThumbOffset,
    override val isStable: Boolean
) : OrientationState() {
    override fun toString(): String =
        "Vertical(laserOrientation=$laserOrientation, positionState=$positionState, isStable=$isStable)"
}
