/*
 * Stand-in for AndroidX DataStore's internal state classes and DataStoreImpl.
 * W_2 is the state of the in-memory cache: not read yet (M_2), data (d_2), a failed read (O_2) or
 * closed for good (X_2). L_2 is the store: f0 its in-memory cache, whose s() is the current state,
 * and e(store, requireLock) reads the data again into the cache.
 */
package V1

sealed class W_2

/** Not read yet. */
object M_2 : W_2()

/** The data [b] read. */
class d_2(@JvmField val b: Any?) : W_2()

/** A read that failed with [b]. */
class O_2(@JvmField val b: Throwable) : W_2()

/** Closed for good, because of [b]. */
class X_2(@JvmField val b: Throwable) : W_2()

/** A store whose data comes from [read]. */
class L_2(private val read: suspend () -> Any?) {
    class InMemoryCache {
        @Volatile
        private var state: W_2 = M_2

        fun s(): W_2 = state

        fun update(newState: W_2) {
            state = newState
        }
    }

    @JvmField
    val f0 = InMemoryCache()

    companion object {
        /** readDataAndUpdateCache: the data read, or the failure, becomes the cache's state. */
        @JvmStatic
        suspend fun e(store: L_2, requireLock: Boolean) {
            val state = try {
                d_2(store.read())
            } catch (e: Exception) {
                O_2(e)
            }
            store.f0.update(state)
        }
    }
}
