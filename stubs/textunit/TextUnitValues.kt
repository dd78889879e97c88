/* Stand-in for Compose UI's TextUnit value and its check for an unspecified unit, under invented names. */
package textunit

object TextUnitValues {
    fun value(packed: Long): Float = Float.fromBits(packed.toInt())
}

object UnitChecks {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
