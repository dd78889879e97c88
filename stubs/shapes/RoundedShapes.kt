/* Stand-in for Compose foundation's RoundedCornerShape(percent: Int), under an invented name. */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object RoundedShapes {
    fun rounded(percent: Int): Shape = RoundedCornerShape(percent)
}
