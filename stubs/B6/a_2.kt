/* Stand-in for Hilt's EntryPoints.get. */
package B6

import j6.b_2

object a_2 {
    /** EntryPoints.get: [component], or the component its manager holds, as [entryPoint]. */
    @JvmStatic
    fun <T> l(entryPoint: Class<T>, component: Any): T =
        if (component is b_2) l(entryPoint, checkNotNull(component.b()))
        else entryPoint.cast(component)
}
