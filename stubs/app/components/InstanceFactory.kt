/*
 * Stand-in for Firebase components' ComponentFactory as firebase-common-ktx's registrar implements it.
 * An InstanceFactory is a ComponentFactory, so it can sit in a Component.
 */
package app.components

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

interface InstanceFactory : ComponentFactory {
    fun create(container: ComponentContainer): Any

    override fun runTraced(container: ComponentContainer): Any? = create(container)
}
