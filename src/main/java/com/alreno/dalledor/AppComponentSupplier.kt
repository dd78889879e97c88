package com.alreno.dalledor

import android.app.Application
import app.analytics.ContextModule
import app.analytics.DisplayConfig
import dagger.hilt.android.internal.managers.ComponentSupplier

/** The application's Hilt ComponentSupplier: it builds the singleton component. */
class AppComponentSupplier(private val application: Application) : ComponentSupplier {
    /**
     * Each call builds a new DisplayConfig over a ContextModule of the application.
     */
    override fun get(): Any = DisplayConfig(ContextModule(application))
}
