/*
 * Stand-ins for datatransport's TransportContext (a backend and a priority) and, in the same
 * package, firebase-common's version extractors, chosen by [AttributeExtractor.kind].
 */
package transport

import model.Priority

data class EventContext(val backendName: String, val priority: Priority) {
    fun withPriority(priority: Priority): EventContext = copy(priority = priority)
}

/** 2 target SDK, 3 min SDK, 4 device form factor, any other kind the installer. */
class AttributeExtractor(@JvmField val kind: Int)
