/*
 * A single-method listener that is told where a double tap landed.
 */
package input

fun interface GestureCallback {
    fun onDoubleTap(x: Float, y: Float)
}
