/* Stand-in for Firebase components' Component and ComponentFactory, under their R8 package v4. */
package v4

import session.ComponentContainer

/** Builds a component's instance from the container. */
fun interface ComponentFactory {
    fun runTraced(container: ComponentContainer): Any?
}

class Component(@JvmField val factory: ComponentFactory)
