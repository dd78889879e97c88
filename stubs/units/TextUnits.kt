/*
 * Compose UI's TextUnit packed in a Long: the unit type in bits 32-39 (1 = sp) and the value's float
 * bits below.
 */
package units

object TextUnits {
    const val SP: Long = 0x1_0000_0000L

    fun sp(value: Int): Long = pack(value.toFloat(), SP)

    fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
