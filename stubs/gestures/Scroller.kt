/* Stand-in for Compose foundation's ScrollScope under an invented name. */
package gestures

interface Scroller {
    /** Scrolls by [pixels] and returns how much was consumed. */
    fun scrollBy(pixels: Float): Float
}
