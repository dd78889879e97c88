/*
 * Stand-ins for Google measurement's config storage: the database (zzav) that stores each app's
 * config, the settings (zzam) and its flags.
 */
package app.measurement

import common.ConfigEntry

class DatabaseHolder(@JvmField val database: Database)

/** Each app's stored config, by app id. */
class Database {
    @JvmField
    val configs: MutableMap<String, ConfigEntry> = HashMap()

    @JvmField
    var open = true

    fun getConfig(appId: String): ConfigEntry? = configs[appId]
}

/** A boolean flag and its default. */
class HorizontalItem(@JvmField val defaultValue: Boolean) {
    companion object {
        @JvmField
        val EES_ENABLED = HorizontalItem(true)
    }
}

/** Flag values; every flag has its default here. */
class MeasurementSettings {
    fun getBoolean(appId: String?, flag: Any): Boolean = (flag as HorizontalItem).defaultValue
}
