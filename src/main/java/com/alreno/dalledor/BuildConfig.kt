package com.alreno.dalledor

/** The build's constants: a release build. */
object BuildConfig {
    /**
     * Fixed to false, so code that checks DEBUG always takes its release path.
     */
    const val DEBUG = false
}
