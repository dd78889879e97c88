package com.alreno.dalledor.ui

import android.content.Context
import androidx.activity.contextaware.ContextListener

/** Injects the activity once its context is available: it builds the activity component. */
class MainActivityInjector(private val activity: MainActivity) : ContextListener {
    override fun a(context: Context) {
        // The flag keeps injection to one run, even if the context listener fires again.
        if (!activity.injected) {
            activity.injected = true
            activity.generatedComponent()
        }
    }
}
