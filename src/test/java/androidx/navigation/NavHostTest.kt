package androidx.navigation

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavHostTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private lateinit var navController: NavHostController

    private fun screen(): String {
        shadowOf(Looper.getMainLooper()).idle()
        return (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).screen()
    }

    @Before
    fun host() {
        activity.setContent {
            navController = rememberNavController()
            NavHost(navController, "first") {
                composable("first") { Text("First") }
                val arguments = listOf(navArgument("source") { type = NavType.StringType }, navArgument("exit") { type = NavType.BoolType })
                composable("second/{source}/{exit}", arguments) { entry ->
                    Text("Second from ${entry.arguments?.getString("source")}, exit ${entry.arguments?.getBoolean("exit")}")
                }
            }
        }
    }

    @Test
    fun routeArgumentsReachTheDestinationAndPopDestroysIt() {
        assertTrue(screen().contains("\"First\""))
        navController.navigate("second/home_free/true")
        assertTrue(screen().contains("\"Second from home_free, exit true\""))
        val second = navController.currentBackStackEntry!!
        assertEquals(Lifecycle.State.RESUMED, second.lifecycle.currentState)

        assertTrue(navController.popBackStack())
        assertTrue(screen().contains("\"First\""))
        assertEquals(Lifecycle.State.DESTROYED, second.lifecycle.currentState)
        assertEquals(Lifecycle.State.RESUMED, navController.currentBackStackEntry!!.lifecycle.currentState)
    }

    @Test
    fun backPressPopsOnlyWhileMoreThanOneEntryIsOnTheStack() {
        val dispatcher = activity.onBackPressedDispatcher
        screen()
        assertFalse(dispatcher.hasEnabledCallbacks())
        navController.navigate("second/app_start/false")
        assertTrue(dispatcher.hasEnabledCallbacks())

        dispatcher.onBackPressed()
        assertTrue(screen().contains("\"First\""))
        assertFalse(dispatcher.hasEnabledCallbacks())
    }
}
