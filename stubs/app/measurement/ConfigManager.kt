/*
 * Stand-in for Google measurement's config manager (zzhf) with its EES caches; AppConfigLoader is its
 * loader.
 */
package app.measurement

import collection.CacheLoader
import collection.ConfigCache
import com.google.android.gms.internal.measurement.D_2
import com.google.android.gms.internal.measurement.G0_2
import components.ScopedComponent

class ConfigManager(host: Any?, database: Database) : ScopedComponent(host) {
    /** The host, as Java callers read it. */
    @JvmField
    val service: Any? = host

    @JvmField
    val helper = DatabaseHolder(database)

    /** The app's EES runtimes, built on a cache miss. */
    @JvmField
    val loader: CacheLoader = AppConfigLoader(this)

    /** The configs read so far, by app id. */
    @JvmField
    val cache = ConfigCache()

    fun checkReady() {
        checkNotNull(service) { "Component not created" }
    }

    fun parseConfig(appId: String, data: ByteArray): G0_2 = G0_2(data)

    fun putConfig(appId: String, config: G0_2) {
        cache[appId] = config
        if (config.n() == 0) loader.remove(appId) else loader.put(appId, D_2(config))
    }

    fun removeConfig(appId: String) {
        loader.remove(appId)
    }
}
