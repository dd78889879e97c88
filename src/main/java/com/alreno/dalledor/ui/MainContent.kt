package com.alreno.dalledor.ui

import androidx.compose.runtime.Composer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.RouteBuilder

/** The activity's content: the navigation host, starting at the loading screen. */
class MainContent(private val activity: MainActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Remembered, so the same controller survives recomposition; the NavHost below must use
        // this one.
        val navController = rememberNavController()
        // The start route "loading" must be one that RouteBuilder registers.
        NavHost(navController, "loading", builder = RouteBuilder(0, navController, activity))
    }
}
