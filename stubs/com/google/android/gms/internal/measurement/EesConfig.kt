/*
 * Stand-ins for Google measurement's EES (event enrichment) config types: G0_2 is an app's stored
 * config, D_2 the runtime built from it that AppConfigLoader caches.
 */
package com.google.android.gms.internal.measurement

class G0_2(@JvmField val data: ByteArray) {
    /** The size of the config; zero means there is nothing to load. */
    fun n(): Int = data.size
}

class D_2(@JvmField val config: G0_2)
