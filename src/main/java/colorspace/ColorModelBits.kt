package colorspace

/** Packed colour models: the component count in the high 32 bits, the model id in the low ones. */
object ColorModelBits {
    /**
     * For example, RGB is 3 shl 32 = 12884901888, and CMYK is (4 shl 32) or 3 = 17179869187.
     */
    const val RGB: Long = (3L shl 32) or 0L
    const val XYZ: Long = (3L shl 32) or 1L
    const val LAB: Long = (3L shl 32) or 2L
    const val CMYK: Long = (4L shl 32) or 3L

    /** Model bits that belong to no known model. */
    const val sentinel: Long = 0L

    /**
     * Models compare as whole Longs, so the same id with a different count does not match.
     */
    @JvmStatic
    fun equal(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun describe(model: Long): String = when (model) {
        // sentinel 0 is not RGB, because RGB's high bits hold 3. Any value not listed falls to
        // "Unknown".
        RGB -> "Rgb"
        XYZ -> "Xyz"
        LAB -> "Lab"
        CMYK -> "Cmyk"
        else -> "Unknown"
    }
}
