/*
 * Maps caseIndex to one fixed action on navController. Most cases navigate straight to a route;
 * several first call the controller's b() and discard its result before navigating. Paywall routes
 * follow paywall/<source>/<flag>, which fills the invocationSource and shouldExitWithAd arguments
 * declared in RouteBuilder's graph. Case 13 instead recomputes whether a callback held by the
 * controller is enabled.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavController

/** Navigation actions on [navController]; [caseIndex] selects which body runs. */
class NavigateAction(
    @JvmField val navController: NavController,
    @JvmField val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                navController.navigate("paywall/lock_level_bubble_level/false")
            }
            1 -> {
                // Home is navigated to only when b() returns false.
                if (!navController.b()) {
                    navController.navigate("home")
                }
            }
            // Cases 11 and 12 repeat cases 2 and 3 exactly.
            2 -> {
                navController.b()
                navController.navigate("home")
            }
            3 -> {
                navController.b()
                navController.navigate("paywall/app_start/true")
            }
            4 -> {
                navController.b()
                navController.navigate("onboarding")
            }
            5 -> {
                navController.navigate("paywall/about_app/false")
            }
            6 -> {
                navController.navigate("paywall/home_free/false")
            }
            7 -> {
                navController.navigate("app_info")
            }
            8 -> {
                navController.navigate("bubble")
            }
            9 -> {
                navController.navigate("laser")
            }
            10 -> {
                navController.navigate("paywall/take_photo_laser_level/false")
            }
            11 -> {
                navController.b()
                navController.navigate("home")
            }
            12 -> {
                navController.b()
                navController.navigate("paywall/app_start/true")
            }
            13 -> {
                // The back callback is enabled only when more than one non-graph entry is on the back stack.
                val callback = navController.f
                val callbackEnabled = navController.g
                // Starts false, so when g is false the count is skipped and false is still written
                // below.
                var shouldEnable = false
                if (callbackEnabled) {
                    val backQueue = navController.b.f
                    // Graph entries (NavGraph) are not counted; the overflow check throws once the
                    // counter wraps negative.
                    val count = if (backQueue != null && backQueue.isEmpty()) {
                        0
                    } else {
                        var result = 0
                        for (entry in backQueue.iterator()) {
                            if ((entry as NavBackStackEntry).Y !is NavGraph && ++result < 0) {
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                        result
                    }
                    // Example: a graph entry plus two destination entries counts 2, so the
                    // callback is enabled; a graph plus one destination counts 1, and it stays
                    // off.
                    if (count > 1) shouldEnable = true
                }
                // The value is written even when unchanged, and the listener in c, if set, runs
                // after the write, so it sees the new value.
                callback.a = shouldEnable
                val listener = callback.c
                if (listener != null) {
                    (listener as Function0<*>).invoke()
                }
            }
            else -> {
                // Any other index returns that call's result instead of Unit.
                return n2.A_2()
            }
        }
        return Unit
    }
}
