/* Stand-in for Compose foundation's ScrollScope: what a fling or a snap scrolls through. */
package androidx.compose.foundation.gestures

interface ScrollScope {
    /** Scrolls by [pixels] and returns how much was consumed. */
    fun scrollBy(pixels: Float): Float
}
