/*
 * Supplies the main destination's composable content. It shows MainScreen and passes it five
 * callbacks, each wrapped by the nav controller's guarded. Four go through NavigateAction with
 * indexes 6 to 9, and one finishes the activity.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.main.MainScreen
import com.alreno.dalledor.ui.MainActivity

internal class MainNavRouteContent(
    private val navController: NavController,
    private val activity: MainActivity
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // The exit callback finishes the whole activity rather than popping the back stack, so
        // leaving here closes every screen.
        MainScreen(
            onNavStart = navController.guarded(NavigateAction(navController, 8)),
            onNavCamera = navController.guarded(NavigateAction(navController, 9)),
            onNavAppOverlay = navController.guarded(NavigateAction(navController, 7)),
            onNavHorizontalRuler = navController.guarded(NavigateAction(navController, 6)),

           onExitApp = navController.guarded { activity.finish() }
        )
    }

}
