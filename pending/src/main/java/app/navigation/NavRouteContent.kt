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
import com.google.android.gms.internal.measurement.D1_2

/**
 * Content of a navigation destination; [routeIndex] selects the screen.
 * Screen callbacks go through the nav controller's [guarded] wrapper, except where noted.
 */
internal class NavRouteContent(
    private val navController: NavController,
    private val routeIndex : Int
) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Runs as the composable body of a destination; p3 and p4 are the Compose composer and change
     * flags and are not read here.
     */
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // Each index maps to one route, and any index outside 0 to 4 shows the onboarding screen.
        when(routeIndex){
            0 -> {
                StartScreen(
                    onNavMain = navController.guarded { navController.navigate(Screen.MainScreen) },
                    onBack = navController.guarded(navController::popBackStack)
                )
            }
            1 -> {
                // A missing argument bundle or key yields an empty source string, so the paywall
                // always receives a non-null value.
                val isAfterBilling = p2.arguments?.getString("invocationSource") ?: ""
                // Without arguments the paywall closes without an ad.
                val shouldExitWithAd = p2.arguments?.getBoolean("shouldExitWithAd") ?: false

                // Finishing the paywall pushes the start screen rather than popping back to the
                // caller.
                PaywallScreen(
                    invocationSource = isAfterBilling,
                    onFinish = navController.guarded { navController.navigate(Screen.StartScreen) },
                    shouldExitWithAd = shouldExitWithAd
                )
            }
            2 -> {
                CameraScreen(
                    onNavHorizontalRuler = navController.guarded { navController.navigate(Screen.HorizontalRuler) },
                    onNavAppOverlay = navController.guarded { navController.navigate(Screen.AppOverlay) },
                    onNavPaywall = navController.guarded { navController.navigate(Screen.PaywallScreen) }
                )
            }
            3 -> {
                // The first callback pops the back stack, the second opens the paywall.
                D1_2.b(
                    navController.guarded(navController::popBackStack),
                    navController.guarded { navController.navigate(Screen.PaywallScreen) }
                )
            }
            4 -> {
                AppOverlayScreen(
                    onBack = navController.guarded(navController::popBackStack),
                    onNavPaywall = navController.guarded { navController.navigate(Screen.PaywallScreen) }
                )
            }
            else -> {
                // Close and start lead to the same destination, but only the close action passes
                // through the guard.
                OnboardingScreen(
                    onClosePressed = navController.guarded { navController.navigate(Screen.StartScreen) },
                    // passed on without the guard
                    onNavStart = { navController.navigate(Screen.StartScreen) }
                )
            }
        }
    }
}
