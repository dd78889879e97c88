/* Compose UI's TextUnit value of a packed TextUnit, and the failure of an operation on an unspecified one. */
package textunit

object TextUnitValues {
    fun value(packed: Long): Float = Float.fromBits(packed.toInt())
}

object UnitChecks {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
