/*
 * Stand-in for AndroidX DataStore's core interfaces under invented names, in the compiled form the
 * merged files implement: the store (updateData as collect(transform, continuation), data as
 * getData), the corruption handler and the corruption exception.
 */
package datastore

import flows.DataFlow
import functions.BinaryFunction
import java.io.IOException
import kotlin.coroutines.Continuation

interface ValueStore {
    /** updateData: stores what [transform] makes of the current value, and returns it. */
    fun collect(transform: BinaryFunction, continuation: Continuation<Any?>): Any?

    fun getData(): DataFlow
}

class CorruptionError(message: String, cause: Throwable? = null) : IOException(message, cause)

/** What a store does when its file cannot be read: give the data to start again with. */
interface CorruptionRecovery {
    fun invoke2(p1: CorruptionError): Any?
}
