/* Stand-in for Hilt's EntryPoints.get. */
package B6

import dagger.hilt.internal.GeneratedComponentManager

object a_2 {
    /** EntryPoints.get: [component], or the component its manager holds, as [entryPoint]. */
    @JvmStatic
    fun <T> l(entryPoint: Class<T>, component: Any): T =
        if (component is GeneratedComponentManager) l(entryPoint, checkNotNull(component.b()))
        else entryPoint.cast(component)
}
