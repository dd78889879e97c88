/* A LifecycleEventObserver that forwards each event (RouteBuilder case 2); [kind] is not read. */
package C2

import K5.m_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Tells [target] each lifecycle event. */
class a_2(@JvmField val kind: Int, @JvmField val target: m_2) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = target.onStateChanged(source, event)
}
