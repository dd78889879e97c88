/*
 * Stand-in for AndroidX DataStore's internal state classes and DataStoreImpl.
 * State is the state of the in-memory cache: not read yet (UnInitialized), the data read (Data), a failed
 * read (ReadException) or closed for good (Final). DataStoreImpl keeps its state in [DataStoreImpl.inMemoryCache],
 * and readDataAndUpdateCache reads the data again into the cache.
 */
package datastore

sealed class State

/** Not read yet. */
object UnInitialized : State()

/** The data read. */
class Data(@JvmField val value: Any?) : State()

/** A read that failed. */
class ReadException(@JvmField val readException: Throwable) : State()

/** Closed for good. */
class Final(@JvmField val finalException: Throwable) : State()

class DataStoreInMemoryCache {
    @Volatile
    private var state: State = UnInitialized

    val currentState: State get() = state

    fun tryUpdate(newState: State) {
        // This always replaces the state; DataStore keeps a Final state and a newer Data.
        state = newState
    }
}

/** A store whose data comes from [read]. */
class DataStoreImpl(private val read: suspend () -> Any?) {
    @JvmField
    val inMemoryCache = DataStoreInMemoryCache()

    /** The data read, or the failure, becomes the cache's state. */
    suspend fun readDataAndUpdateCache(requireLock: Boolean) {
        val state = try {
            Data(read())
        } catch (e: Exception) {
            ReadException(e)
        }
        inMemoryCache.tryUpdate(state)
    }
}
