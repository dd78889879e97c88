/* AndroidX Navigation under the obfuscated names the decompiled files use: the same classes as the real-named stand-in. */
package n2

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

typealias z_2 = androidx.navigation.NavController
typealias j_2 = androidx.navigation.NavBackStackEntry
typealias k_2 = androidx.navigation.NavBackStackEntryState
typealias n_2 = androidx.navigation.NavControllerViewModel
typealias u_2 = androidx.navigation.NavDestination
typealias w_2 = androidx.navigation.NavGraph
typealias x = androidx.navigation.NavGraphBuilder
typealias C_2 = androidx.navigation.NavOptionsBuilder
typealias D_2 = androidx.navigation.NavType<*>
typealias h_2 = androidx.navigation.NavArgument
typealias g_2 = androidx.navigation.NamedNavArgument
typealias F_2 = androidx.navigation.Navigator

/** NavDestination.hierarchy as the decompiled files call it. */
object i_2 {
    @JvmStatic
    fun b(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}

/** What NavigateAction's last case returns; its role is unknown and nothing reads it. */
class A_2
