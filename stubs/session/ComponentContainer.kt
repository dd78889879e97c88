/* Stand-in for Firebase components' ComponentContainer: instances by class, or by qualifier and class. */
package session

import app.components.Qualified

interface ComponentContainer {
    fun get(type: Class<*>): Any?

    fun get(qualified: Qualified): Any?
}
