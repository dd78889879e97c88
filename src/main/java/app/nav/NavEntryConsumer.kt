package app.nav

import app.navigation.BackStackEntry

import kotlin.jvm.internal.Ref

/**
 * Callback for each popped entry. It raises both flags before delegating, so callers see a change
 * even if popEntry throws.
 */
class NavEntryConsumer(
    val visitedFlag: Ref.BooleanRef,
    val changedFlag: Ref.BooleanRef,
    val owner: NavStackController,
    val saveState: Boolean,
    val extras: ArrayDeque<*>,
) : Function1<BackStackEntry, Unit> {
    override fun invoke(backStackEntry: BackStackEntry): Unit {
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
