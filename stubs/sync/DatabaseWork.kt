/* Stand-in for datatransport's SynchronizationGuard.CriticalSection, as DispatchAdapter implements it. */
package sync

fun interface DatabaseWork {
    fun deleteEvents(): Any?
}
