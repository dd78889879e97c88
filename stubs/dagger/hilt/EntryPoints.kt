/* Stand-in for Hilt's EntryPoints. */
package dagger.hilt

import dagger.hilt.internal.GeneratedComponentManager

object EntryPoints {
    /** [component], or the component its manager holds, as [entryPoint]. */
    @JvmStatic
    fun <T> get(component: Any, entryPoint: Class<T>): T =
        if (component is GeneratedComponentManager) get(checkNotNull(component.b()), entryPoint)
        else entryPoint.cast(component)
}
