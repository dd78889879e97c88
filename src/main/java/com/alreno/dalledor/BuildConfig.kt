package com.alreno.dalledor

/** The build's constants: a release build. */
object BuildConfig {
    const val DEBUG = false
    const val APPLICATION_ID = "com.alreno.dalledor"
    const val VERSION_NAME = "1.0"
}
