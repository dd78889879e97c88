package app.nav

import app.navigation.Destination

class UnvisitedDestinationFilter(
    val owner: NavStackController,
    val variant: Int,
) : Function1<Destination, Boolean> {
    /**
     * Both variants run the same check: true when the destination's id is not yet a key in
     * visitedDestinationIds.
     */
    override fun invoke(navDestination: Destination): Boolean {
        return when (variant) {
            0 -> owner.visitedDestinationIds.containsKey(key = navDestination.info.id)
            else -> owner.visitedDestinationIds.containsKey(key = navDestination.info.id)
        }.not()
    }
}
