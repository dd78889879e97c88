/*
 * Stand-ins for Firebase components' ComponentFactory and Qualified as firebase-common-ktx's
 * registrar names them. An InstanceFactory is a v4.ComponentFactory, so it can sit in a Component.
 */
package app.components

import app.container.DependencyContainer
import session.ComponentContainer
import v4.ComponentFactory

interface InstanceFactory : ComponentFactory {
    fun create(container: DependencyContainer): Any

    override fun runTraced(container: ComponentContainer): Any? = create(container)
}

/** A type under a qualifier annotation. */
data class Qualified(val qualifier: Class<out Annotation>, val type: Class<*>)
