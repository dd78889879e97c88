/* Stand-in for Compose foundation's RoundedCornerShape(size: Dp), under an invented name. */
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    fun withRadius(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}
