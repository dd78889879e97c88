/*
 * Stand-in for the Google Mobile Ads SDK's client settings singleton (zzbe):
 * [d] is the instance and [c] its flag store, which Java reaches as AdsConfig.settings.config.
 */
package x3

import android.content.Context
import com.google.android.gms.internal.ads.R7
import java.util.concurrent.ConcurrentHashMap

class r_2 {
    @JvmField
    val c = FlagStore()

    @JvmField
    val config = c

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

        fun a(flag: Any?): Any = get(flag)
    }

    companion object {
        @JvmField
        val d = r_2()
    }
}
