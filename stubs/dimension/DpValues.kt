/* Stand-in for Compose UI's Dp equality on raw floats, under an invented name: Unspecified (NaN) equals itself. */
package dimension

object DpValues {
    fun same(a: Float, b: Float): Boolean = a.compareTo(b) == 0
}
