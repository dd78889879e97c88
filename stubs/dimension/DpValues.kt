/* Compose UI's Dp equality on raw floats: Unspecified (NaN) equals itself. */
package dimension

object DpValues {
    fun same(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
