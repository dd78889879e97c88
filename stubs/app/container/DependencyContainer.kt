/* Firebase components' ComponentContainer under the name firebase-common-ktx's registrar uses. */
package app.container

typealias DependencyContainer = session.ComponentContainer
