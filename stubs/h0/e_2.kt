/* Compose foundation's RoundedCornerShape(percent) under its R8 name. */
package h0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object e_2 {
    @JvmStatic
    fun a(percent: Int): Shape = RoundedCornerShape(percent)
}
