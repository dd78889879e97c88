/* Stand-in for Compose UI's DrawContext as the draw-transform adapter sees it: a packed size and a transform. */
package components

import androidx.compose.ui.graphics.drawscope.DrawTransform

interface ServiceCallback2 {
    fun transform(): DrawTransform

    /** The size, width and height packed as float bits. */
    fun size(): Long

    fun setSize(size: Long)
}
