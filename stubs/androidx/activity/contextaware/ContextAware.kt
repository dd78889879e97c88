/* Stand-in for androidx.activity's context-aware helper: listeners told once the activity has a context. */
package androidx.activity.contextaware

import android.content.Context

fun interface OnContextAvailableListener {
    fun onContextAvailable(context: Context)
}

class ContextAwareHelper {
    /** The context, once available. */
    @JvmField
    var b: Context? = null

    /** The listeners; the activity adds its own to it. */
    @JvmField
    val a: MutableCollection<Any> = LinkedHashSet()

    fun dispatch(context: Context) {
        b = context
        for (listener in a.toList()) {
            when (listener) {
                is OnContextAvailableListener -> listener.onContextAvailable(context)
                is ContextListener -> listener.a(context)
            }
        }
    }
}

/** A context-available listener whose callback is [a]. */
interface ContextListener {
    fun a(context: Context)
}
