/*
 * Stand-ins for androidx.collection's LruCache and ArrayMap as Google measurement uses them
 * (CacheLoader, ConfigCache), on the framework's LruCache and a HashMap.
 */
package collection

import android.util.LruCache

/** A cache of at most [maxSize] entries that builds a missing one with [create]. */
open class CacheLoader(maxSize: Int) : LruCache<Any, Any>(maxSize)

class ConfigCache : HashMap<Any?, Any?>()
