/*
 * Stand-in for AndroidX Navigation's NavControllerImpl: the back stack, the graph, the entries'
 * lifecycles and view-model stores. Pops go through the app's NavEntryConsumer and
 * UnvisitedDestinationFilter. [f] is the back queue, [s] the navigators, [l] and [m] the saved back
 * stacks, [n] the host's lifecycle owner, [r] its observer.
 */
package app.nav

import android.os.Bundle
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavigatorProvider
import kotlin.jvm.internal.Ref

class NavStackController(@JvmField val navController: NavController) {
    @JvmField
    val f: ArrayDeque<Any?> = ArrayDeque()

    @JvmField
    val s = NavigatorProvider()

    /** Destination id to the id of the back stack saved for it. */
    @JvmField
    val l = LinkedHashMap<Int, String?>()

    /** Saved back stacks by id. */
    @JvmField
    val m = LinkedHashMap<String, ArrayDeque<NavBackStackEntryState>>()

    @JvmField
    var n: LifecycleOwner? = null

    @JvmField
    val r = LifecycleEventObserver { _, event ->
        hostLifecycleState = event.targetState
        for (entry in entries) entry.handleLifecycleEvent(event)
    }

    val visitedDestinationIds: Map<Int, String?> get() = l

    private var hostLifecycleState = Lifecycle.State.INITIALIZED
    private var viewModel: NavControllerViewModel? = null
    private var graph: NavGraph? = null

    /** Counts the back stack's changes; a write composes the host again. */
    val changes = mutableIntStateOf(0)

    @Suppress("UNCHECKED_CAST")
    val entries: List<NavBackStackEntry>
        get() = f as List<NavBackStackEntry>

    /** The current entry. */
    fun f(): NavBackStackEntry? = f.lastOrNull() as NavBackStackEntry?

    /** The current destination. */
    fun g(): NavDestination? = f()?.destination

    /** The graph. */
    fun h(): NavGraph = checkNotNull(graph) { "You must call setGraph() before calling getGraph()" }

    fun setViewModelStore(viewModelStore: ViewModelStore) {
        val model = NavControllerViewModel.getInstance(viewModelStore)
        if (model == viewModel) return
        check(f.isEmpty()) { "ViewModelStore should be set before setGraph call" }
        viewModel = model
    }

    /** Sets the graph; an empty back stack then opens its start destination. */
    fun setGraph(graph: NavGraph) {
        if (this.graph === graph) return
        this.graph = graph
        for (navigator in s.a.values) navigator.controller = this
        // A different graph keeps the current back stack here; NavController first pops the old
        // graph's entries.
        if (f.isEmpty()) {
            val start = graph.findNode(graph.startDestinationId)
                ?: throw IllegalArgumentException("navigation destination ${graph.startDestinationRoute} is not a direct child of this NavGraph")
            navigate(start, null)
        }
    }

    fun navigate(route: String) {
        val (destination, args) = h().matchRoute(route)
            ?: throw IllegalArgumentException("Navigation destination that matches route $route cannot be found in the navigation graph ${h()}")
        navigate(destination, args)
    }

    private fun navigate(destination: NavDestination, args: Bundle?) {
        // The entry goes straight onto the back stack; NavController hands it to the destination's
        // navigator instead.
        addEntry(destination, args, NavBackStackEntry(navController.context, destination, args, hostLifecycleState, viewModel), emptyList())
        dispatchChanged()
    }

    /** Puts [entry] on top. Graphs have no entries of their own here, so there are no parents to add from [restoredEntries]. */
    fun addEntry(destination: NavDestination, args: Bundle?, entry: NavBackStackEntry, restoredEntries: List<NavBackStackEntry>) {
        f.add(entry)
    }

    /** Pops down to [destinationId] (and it too when [inclusive]); false when nothing was popped or nothing is left. */
    fun popBackStack(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean =
        popBackStackInternal(destinationId, inclusive, saveState) && dispatchChanged()

    private fun popBackStackInternal(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        val index = entries.asReversed().indexOfFirst { it.destination.id == destinationId }
        if (index < 0) return false
        val found = entries.asReversed()[index].destination
        val popped = Ref.BooleanRef()
        val savedState = ArrayDeque<NavBackStackEntryState>()
        val onPop = NavEntryConsumer(popped, Ref.BooleanRef(), this, saveState, savedState)
        repeat(if (inclusive) index + 1 else index) { onPop(f()!!) }
        if (saveState) {
            if (!inclusive) {
                generateSequence(found, ::parentStartingWith).takeWhile(UnvisitedDestinationFilter(this, 0))
                    .forEach { l[it.id] = savedState.firstOrNull()?.a?.c }
            }
            savedState.firstOrNull()?.a?.let { first ->
                generateSequence(h().findNode(first.b), ::parentStartingWith).takeWhile(UnvisitedDestinationFilter(this, 1))
                    .forEach { l[it.id] = first.c }
                if (l.values.contains(first.c)) m[first.c] = savedState
            }
        }
        return popped.element
    }

    private fun parentStartingWith(destination: NavDestination): NavDestination? =
        destination.parent?.takeIf { it.startDestinationId == destination.id }

    /** Takes [entry] off the top: its state saved into [savedState] when [saveState], then destroyed, its view models cleared unless saved. */
    fun popEntry(entry: NavBackStackEntry, saveState: Boolean, savedState: ArrayDeque<*>) {
        val top = f()
        check(top === entry) { "Attempted to pop ${entry.destination}, which is not the top of the back stack (${top?.destination})" }
        f.removeLast()
        if (entry.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            if (saveState) {
                entry.maxLifecycle = Lifecycle.State.CREATED
                @Suppress("UNCHECKED_CAST")
                (savedState as ArrayDeque<Any?>).addFirst(NavBackStackEntryState(entry))
            }
            entry.maxLifecycle = Lifecycle.State.DESTROYED
        }
        if (!saveState) viewModel?.clear(entry.id)
    }

    /** The top entry may be resumed, the others only created. */
    fun updateBackStackLifecycle() {
        val top = f()
        // Entries below the top are always capped at CREATED here, unlike NavController, which
        // keeps those under a floating-window destination STARTED.
        for (entry in entries) entry.maxLifecycle = if (entry === top) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
    }

    private fun dispatchChanged(): Boolean {
        updateBackStackLifecycle()
        navController.updateOnBackPressedCallbackEnabled()
        changes.intValue++
        return f.isNotEmpty()
    }
}
