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

    /** The listeners; the decompiled activity adds to it under this name. */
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

/** A listener under the decompiled name of its callback. */
interface ContextListener {
    fun a(context: Context)
}
