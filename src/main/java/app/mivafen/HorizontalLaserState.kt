/*
 * Holds one horizontal laser reading: its tilt state, plus the position and stability fields it
 * overrides from OrientationState.
 */
package app.mivafen

data class HorizontalLaserState(
    val laserOrientation: HorizontalTiltState,
    override val positionState: ThumbOffset,
    override val isStable: Boolean
) : OrientationState() {
    override fun toString(): String =
        "Horizontal(laserOrientation=$laserOrientation, positionState=$positionState, isStable=$isStable)"
}
