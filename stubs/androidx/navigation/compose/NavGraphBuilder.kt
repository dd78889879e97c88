/* Stand-in for navigation-compose's NavGraphBuilder.composable, in source form and in the compiled form the app's graph builder calls. */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder

fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = composable(route, arguments, { scope: AnimatedContentScope, entry: NavBackStackEntry, _: Composer, _: Int -> scope.content(entry) }, 0)

/**
 * The compiled form: [content] also takes the composer and its change flags, and [defaults] is the
 * compiler's mask of the parameters left at their defaults, which changes nothing here.
 */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument?>?,
    content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, *>,
    defaults: Int
) {
    val destination = ComposeNavigator.Destination(provider.getNavigator("composable") as ComposeNavigator, content)
    arguments?.filterNotNull()?.forEach { destination.addArgument(it.name, it.argument) }
    destination.route = route
    addDestination(destination)
}
