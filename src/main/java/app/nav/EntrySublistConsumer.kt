/*
 * Consumes a back stack entry: it sets changedFlag and passes the entry to owner.addEntry,
 * together with the entries taken since the previous call.
 */
package app.nav

import android.os.Bundle

import androidx.navigation.NavBackStackEntry

import kotlin.jvm.internal.Ref

class EntrySublistConsumer(
    val changedFlag: Ref.BooleanRef,
    val entries: ArrayList<NavBackStackEntry>,
    val index: Ref.IntRef,
    val owner: NavStackController,
    val args: Bundle?,
) : Function1<NavBackStackEntry, Unit> {
    override fun invoke(
        entry: NavBackStackEntry,
    ): Unit {
        changedFlag.element = true
        val entryIndex = entries.indexOf(entry)
        // With index 1 and the entry at position 3, positions 1 to 3 are passed and index becomes
        // 4. An absent entry gives an empty run and leaves index unchanged. An entry before index
        // makes subList throw.
        val intermediateEntries = if (entryIndex != -1) {
            val subList = entries.subList(
                fromIndex = index.element,
                toIndex = entryIndex + 1,
            )
            index.element = entryIndex + 1
            subList
        } else {
            emptyList()
        }
        owner.addEntry(
            entry.destination,
            args,
            entry,
            intermediateEntries,
        )
        return Unit
    }
}
