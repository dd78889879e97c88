/*
 * Stand-in for the Google Mobile Ads SDK's start-up internals: R7 (the flag
 * definitions, with R7.a(Context) loading them), p8 (the init-thread switches), Rl (kind 1: the
 * listener told when initialization completes) and Ua (the adapter creator).
 */
package com.google.android.gms.internal.ads

import android.content.Context

object R7 {
    /** A flag: its value is the override in the flag store, else [defaultValue]. */
    class Flag(@JvmField val key: String, @JvmField val defaultValue: Any) {
        fun o(): Any = ClientSettings.instance.config.get(this)
    }

    @JvmField
    val Wa = Flag("init_on_bg_thread", true)

    @JvmField
    val nb = Flag("keep_overlay_id", false)

    /** Loads the flags: binds the flag store to the application. */
    @JvmStatic
    fun a(context: Context) {
        ClientSettings.instance.config.context = context.applicationContext ?: context
    }
}

/** Whether initialization runs on a background thread; off, so it runs on the calling thread. */
object p8 {
    @JvmField
    val a = R7.Flag("init_on_bg_thread_pool", false)

    @JvmField
    val b = R7.Flag("init_on_single_bg_thread", false)
}

class Rl(@JvmField val kind: Int, @JvmField val target: Any?) {
    /** Records on the owning [MobileAdsInitializer] that initialization finished with these adapter states. */
    fun onInitializationComplete(statuses: Map<String, String>) {
        val owner = target as MobileAdsInitializer
        synchronized(owner.a) {
            owner.c = false
            owner.d = true
            owner.status = statuses
        }
    }
}

class Ua
