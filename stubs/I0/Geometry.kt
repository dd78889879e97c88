/* Compose UI geometry under its R8 names: the boxed Offset (b_2, packed as `a`) and Size.minDimension of a packed size. */
package I0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

typealias b_2 = Offset

object e_2 {
    @JvmStatic
    fun c(size: Long): Float = Size(size).minDimension
}
