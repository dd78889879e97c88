package D5

import androidx.compose.runtime.Composer
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.navigation.RouteBuilder
import com.alreno.dalledor.ui.MainActivity

/** The activity's content: the navigation host, starting at the loading screen. */
class h_2(private val activity: MainActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val navController = rememberNavController()
        NavHost(navController, "loading", builder = RouteBuilder(0, navController, activity))
    }
}
