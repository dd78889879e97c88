/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds initializer (zzej) and the settings manager it
 * drives. AlrenoBubbleApp runs MobileAds.initialize inlined: it marks the initializer as initializing under
 * [MobileAdsInitializer.a], then under [MobileAdsInitializer.e] creates the manager ([MobileAdsInitializer.b]),
 * registers the completion listener and the adapter creator, and initializes ([MobileAdsInitializer.a] of
 * Context). Nothing is fetched: the manager reports the SDK ready at once.
 */
package com.google.android.gms.internal.ads

import android.content.Context

class MobileAdsInitializer private constructor() {
    /** Guards [c] and [d]. */
    @JvmField
    val a = Any()

    /** Guards the settings manager. */
    @JvmField
    val e = Any()

    /** Initializing. */
    @JvmField
    var c = false

    /** Initialized. */
    @JvmField
    var d = false

    /** The adapter states reported when initialization completed, by adapter class name. */
    @JvmField
    var status: Map<String, String>? = null

    /** The settings manager. */
    lateinit var f: MobileAdsSettingManager

    /** Creates the settings manager once. */
    fun b(context: Context) {
        if (!::f.isInitialized) f = MobileAdsSettingManager(context.applicationContext ?: context)
    }

    /** Initializes the settings manager. */
    fun a(context: Context) {
        f.initialize()
    }

    companion object {
        private val instance = MobileAdsInitializer()

        @JvmStatic
        fun getInstance(): MobileAdsInitializer = instance
    }
}

class MobileAdsSettingManager(@JvmField val context: Context) {
    @JvmField
    var listener: Rl? = null

    @JvmField
    var adapterCreator: Ua? = null

    @JvmField
    var initialized = false

    /** setInitializationListener. */
    fun z0(listener: Rl) {
        this.listener = listener
    }

    /** setAdapterCreator. */
    fun q3(creator: Ua) {
        adapterCreator = creator
    }

    /** Marks the SDK initialized and tells the listener; there are no mediation adapters to start. */
    fun initialize() {
        initialized = true
        listener?.onInitializationComplete(mapOf("com.google.android.gms.ads.MobileAds" to "READY"))
    }
}
