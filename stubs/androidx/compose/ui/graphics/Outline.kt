/* Stand-in for Compose UI's Outline, the shape of a node's bounds. */
package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Rect

/**
 * Only Rectangle here; Compose also has Rounded and Generic.
 */
sealed class Outline {
    class Rectangle(val rect: Rect) : Outline() {
        override fun toString() = "Rectangle($rect)"
    }
}
