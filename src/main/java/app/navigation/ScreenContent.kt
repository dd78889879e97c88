/*
 * Picks a destination's screen composable by routeIndex and wires each screen's callbacks to
 * NavigateAction or NavigateReference on the same controller. No index is used twice for the same
 * class. Only the paywall route reads its back stack entry; the scope, composer and change flags
 * go unused.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.overlay.AppOverlayScreen
import app.pager.OnboardingScreen
import app.paywall.ui.PaywallScreen
import app.screens.CameraScreen
import app.screens.StartScreen
import app.routing.Navigator
import app.about.AboutScreen

/**
 * Content of a navigation destination; [routeIndex] selects the screen.
 * Screen callbacks go through the nav controller's [guarded] wrapper, except where noted.
 */
internal class ScreenContent(
    private val navController: NavController,
    private val routeIndex : Int
) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Indexes 0 to 4 each map to one screen, and any other value, including a negative one,
        // shows onboarding.
        when(routeIndex){
            0 -> {
                StartScreen(
                    onNavMain = navController.guarded(NavigateAction(navController, 0)),
                    onBack = navController.guarded(NavigateReference(navController, 0))
                )
            }
            1 -> {
                // Despite its name, this holds the invocation source string; a missing bundle or
                // key gives an empty string.
                val isAfterBilling = p2.arguments?.getString("invocationSource") ?: ""
                // A missing bundle gives false, and Bundle.getBoolean also returns false for an
                // absent key.
                val shouldExitWithAd = p2.arguments?.getBoolean("shouldExitWithAd") ?: false

                // Finishing the paywall goes back to the caller, or home when nothing is left.
                PaywallScreen(
                    invocationSource = isAfterBilling,
                    onFinish = navController.guarded(NavigateAction(navController, 1)),
                    shouldExitWithAd = shouldExitWithAd
                )
            }
            // Each camera callback has its own action index (2, 4, 3), so swapping indexes swaps
            // what the callbacks do.
            2 -> {
                CameraScreen(
                    onNavHome = navController.guarded(NavigateAction(navController, 2)),
                    onNavOnboarding = navController.guarded(NavigateAction(navController, 4)),
                    onNavPaywall = navController.guarded(NavigateAction(navController, 3))
                )
            }
            // AboutScreen takes its callbacks by position, so their order must follow its
            // parameter order.
            3 -> {
                AboutScreen(
                    navController.guarded(NavigateReference(navController, 1)),
                    navController.guarded(NavigateAction(navController, 5))
                )
            }
            // Back uses NavigateReference index 2, and the paywall link uses NavigateAction index
            // 10.
            4 -> {
                AppOverlayScreen(
                    onBack = navController.guarded(NavigateReference(navController, 2)),
                    onNavPaywall = navController.guarded(NavigateAction(navController, 10))
                )
            }
            else -> {
                // A subscribed user goes home, a free one to the paywall.
                OnboardingScreen(
                    navigator = Navigator(navController.guarded(NavigateAction(navController, 11))),
                    onContinueFree = navController.guarded(NavigateAction(navController, 12))
                )
            }
        }
    }
}
