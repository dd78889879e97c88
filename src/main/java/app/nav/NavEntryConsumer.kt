/*
 * Pops each entry it receives through owner.popEntry, passing saveState and extras unchanged.
 * Before that it sets visitedFlag and changedFlag, so the caller can see afterwards that at least
 * one entry was handled.
 */
package app.nav

import androidx.navigation.NavBackStackEntry

import kotlin.jvm.internal.Ref

class NavEntryConsumer(
    val visitedFlag: Ref.BooleanRef,
    val changedFlag: Ref.BooleanRef,
    val owner: NavStackController,
    val saveState: Boolean,
    val extras: ArrayDeque<*>,
) : Function1<NavBackStackEntry, Unit> {
    override fun invoke(backStackEntry: NavBackStackEntry): Unit {
        visitedFlag.element = true
        changedFlag.element = true
        owner.popEntry(
            backStackEntry,
            saveState,
            extras,
        )
        return Unit
    }
}
