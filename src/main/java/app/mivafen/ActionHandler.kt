/*
 * Pairs a calibration item with a callback that receives level events.
 */
package app.mivafen

data class ActionHandler(
    val nextAction: CalibrationItem,
    val updateState: (LevelEvent) -> Unit
)
