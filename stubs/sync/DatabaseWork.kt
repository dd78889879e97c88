/* Stand-in for datatransport's SynchronizationGuard.CriticalSection, under the name DispatchAdapter uses. */
package sync

fun interface DatabaseWork {
    fun deleteEvents(): Any?
}
