/*
 * Stand-in for Compose's updateChangedFlags, through which a restart lambda passes the $changed bits
 * of its composable again: a parameter that was "different" in the last pass is "same" in the
 * restart, and "static" stays "static". The stand-in composer never skips, so nothing reads them.
 */
package androidx.compose.runtime

private const val changedLowBitMask = 0b001_001_001_001_001_001_001_001_001_001_0
private const val changedHighBitMask = changedLowBitMask shl 1
private const val changedMask = (changedLowBitMask or changedHighBitMask).inv()

fun updateChangedFlags(flags: Int): Int {
    val lowBits = flags and changedLowBitMask
    val highBits = flags and changedHighBitMask
    return (flags and changedMask) or (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
}
