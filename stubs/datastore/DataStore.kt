/*
 * Stand-in for AndroidX DataStore's core interfaces in the compiled form the app's
 * stores implement: the store (updateData as collect(transform, continuation), data as
 * getData), the corruption handler and the corruption exception.
 */
package datastore

import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

interface ValueStore {
    /** updateData: stores what [transform] makes of the current value, and returns it. */
    fun collect(transform: (Any?, Any?) -> Any?, continuation: Continuation<Any?>): Any?

    fun getData(): Flow<Any?>
}

class CorruptionError(message: String, cause: Throwable? = null) : IOException(message, cause)

/** What a store does when its file cannot be read: give the data to start again with. */
interface CorruptionRecovery {
    fun invoke2(p1: CorruptionError): Any?
}
