/* Compose foundation's RoundedCornerShape(percent: Int), as a plain function. */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object RoundedShapes {
    fun rounded(percent: Int): Shape = RoundedCornerShape(percent)
}
