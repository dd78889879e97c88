/*
 * invoke returns true only when the destination's info.id is not a key of
 * owner.visitedDestinationIds. A filter therefore keeps destinations not yet recorded there.
 */
package app.nav

import androidx.navigation.NavDestination

class UnvisitedDestinationFilter(
    val owner: NavStackController,
    val variant: Int,
) : Function1<NavDestination, Boolean> {
    override fun invoke(navDestination: NavDestination): Boolean {
        return when (variant) {
            0 -> owner.visitedDestinationIds.containsKey(key = navDestination.info.id)
            else -> owner.visitedDestinationIds.containsKey(key = navDestination.info.id)
        }.not()
    }
}
