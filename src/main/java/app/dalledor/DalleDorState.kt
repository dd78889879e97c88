/*
 * Whole screen state: the display mode (null until the first sensor reading sets it), the lock
 * flag and the premium flag.
 */
package app.dalledor

data class DalleDorState(
    val mode: AngleDisplayState?,
    val isLocked: Boolean,
    val isPremium: Boolean,
)
