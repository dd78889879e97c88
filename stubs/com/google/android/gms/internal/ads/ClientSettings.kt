/*
 * Stand-in for the Google Mobile Ads SDK's client settings singleton (zzbe): [instance] and its flag store
 * [config], which Java reaches as AdsConfig.settings.config.
 */
package com.google.android.gms.internal.ads

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class ClientSettings {
    @JvmField
    val config = FlagStore()

    /** Flag values: an override set for the flag's key, else the flag's default. */
    class FlagStore {
        @JvmField
        var context: Context? = null

        @JvmField
        val overrides = ConcurrentHashMap<String, Any>()

        fun get(flag: Any?): Any {
            val definition = flag as R7.Flag
            return overrides[definition.key] ?: definition.defaultValue
        }
    }

    companion object {
        @JvmField
        val instance = ClientSettings()
    }
}
