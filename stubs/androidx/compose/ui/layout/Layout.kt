/* Stand-in for Compose UI layout types: content scales and the size-change modifier. */
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SizeReportElement
import androidx.compose.ui.unit.IntSize

/**
 * Holds only a name here; Compose's ContentScale computes scale factors.
 */
class ContentScale private constructor(val name: String) {
    companion object {
        val Crop = ContentScale("Crop")
        val Fit = ContentScale("Fit")
        val FillBounds = ContentScale("FillBounds")
        val FillWidth = ContentScale("FillWidth")
        val Inside = ContentScale("Inside")
        val None = ContentScale("None")
    }
}

fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this then SizeReportElement(onSizeChanged)
