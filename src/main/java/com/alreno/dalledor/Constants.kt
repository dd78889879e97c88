package com.alreno.dalledor

/**
 * Const values are inlined where they are used, so changing one needs a full rebuild.
 */
object Constants {
    /** Logs each billing state the attribution watch sees; off in this build. */
    const val DEBUG_ATTR_SUBSCRIPTION_WATCH_TENJIN = false

    /** The Tenjin key: a placeholder, like the RevenueCat key the app is configured with. */
    const val TENJIN_API_KEY = "TENJIN_API_KEY"
}
