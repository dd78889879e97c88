/* Stand-in for Hilt's EntryPoints under its R8 name (an R8-merged static holder). */
package B6

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import dagger.hilt.internal.GeneratedComponentManager

object a_2 {
    /** EntryPoints.get: [component], or the component its manager holds, as [entryPoint]. */
    @JvmStatic
    fun <T> l(entryPoint: Class<T>, component: Any): T =
        if (component is GeneratedComponentManager) l(entryPoint, checkNotNull(component.b()))
        else entryPoint.cast(component)

    /** Compose's Rect(offset, size), from an offset and a size packed as float bits. */
    @JvmStatic
    fun b(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
}
