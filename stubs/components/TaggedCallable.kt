/* Stand-in for androidx.webkit's callables, chosen by kind: kind 4 makes the reply proxy of a boundary proxy. */
package components

import app.core.ReplyProxy
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

class TaggedCallable(@JvmField val kind: Int, @JvmField val target: Any?) : Callable<Any?> {
    override fun call(): Any? = ReplyProxy(target as JsReplyProxyBoundaryInterface)
}
