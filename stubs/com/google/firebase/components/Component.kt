/* Stand-in for Firebase components' Component and ComponentFactory. */
package com.google.firebase.components

/** Builds a component's instance from the container. */
fun interface ComponentFactory {
    fun runTraced(container: ComponentContainer): Any?
}

class Component(@JvmField val factory: ComponentFactory)
