/*
 * Stand-in for AndroidX Navigation's NavController (navigation-runtime): navigate by route, pop,
 * the current entry, the host's lifecycle, view-model store and back-press dispatcher. The back stack
 * itself is kept by the controller's impl, app.nav.NavStackController. The app reads the controller's
 * members as a (navigate), b (the impl, and b() popBackStack), e, f and g.
 */
package androidx.navigation

import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import app.nav.NavStackController
import app.navigation.NavigateAction

open class NavController(val context: Context) {
    /** The impl that keeps the back stack. */
    @JvmField
    val b = NavStackController(this)

    /** The back callback: pops, enabled only while more than one entry is on the stack. */
    @JvmField
    val f = NavBackPressedCallback(this)

    /** Whether the back callback may be enabled at all. */
    @JvmField
    var g = true

    /** Whether a deep link was handled; nothing here handles deep links. */
    @JvmField
    var e = false

    private var onBackPressedDispatcher: OnBackPressedDispatcher? = null

    val navigatorProvider: NavigatorProvider get() = b.s

    var graph: NavGraph
        get() = b.h()
        set(value) = b.setGraph(value)

    val currentBackStackEntry: NavBackStackEntry? get() = b.f()
    val currentDestination: NavDestination? get() = b.g()

    /** Opens the destination whose route [route] matches, with the arguments it fills in. */
    fun navigate(route: String) = b.navigate(route)

    /** Pops the current entry; false when nothing was popped or nothing is left. */
    open fun popBackStack(): Boolean {
        val current = currentDestination ?: return false
        return b.popBackStack(current.id, true, false)
    }

    /** Pops down to the destination of [route], and it too when [inclusive]. */
    fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean = false): Boolean =
        b.popBackStack(NavDestination.createRoute(route).hashCode(), inclusive, saveState)

    fun b(): Boolean = popBackStack()

    open fun setLifecycleOwner(owner: LifecycleOwner) {
        if (owner == b.n) return
        b.n?.lifecycle?.removeObserver(b.r)
        b.n = owner
        owner.lifecycle.addObserver(b.r)
    }

    open fun setOnBackPressedDispatcher(dispatcher: OnBackPressedDispatcher) {
        if (dispatcher == onBackPressedDispatcher) return
        val owner = checkNotNull(b.n) { "You must call setLifecycleOwner() before calling setOnBackPressedDispatcher()" }
        f.remove()
        onBackPressedDispatcher = dispatcher
        dispatcher.addCallback(owner, f)
        updateOnBackPressedCallbackEnabled()
    }

    open fun setViewModelStore(viewModelStore: ViewModelStore) = b.setViewModelStore(viewModelStore)

    /** NavigateAction's rule: enabled only with more than one non-graph entry. */
    internal fun updateOnBackPressedCallbackEnabled() {
        NavigateAction(this, 13).invoke()
    }
}

open class NavHostController(context: Context) : NavController(context)

/** The controller's back callback; [a] is isEnabled and [c] the enabled-changed callback. */
class NavBackPressedCallback(private val navController: NavController) : OnBackPressedCallback(false) {
    var a: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    val c: (() -> Unit)? get() = enabledChangedCallback

    override fun handleOnBackPressed() {
        navController.popBackStack()
    }
}

/** A kind of destination, by name; the controller it serves pops for it. */
open class Navigator(val name: String) {
    var controller: NavStackController? = null

    fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        controller?.popBackStack(popUpTo.destination.id, true, savedState)
    }
}

/** The navigators, by name; [a] is the map. */
open class NavigatorProvider {
    @JvmField
    val a: MutableMap<String, Navigator> = LinkedHashMap()

    fun addNavigator(navigator: Navigator): Navigator? = a.put(navigator.name, navigator)

    fun getNavigator(name: String): Navigator = a[name]
        ?: throw IllegalStateException("Could not find Navigator with name \"$name\". You must call NavController.addNavigator() for each navigation type.")
}

/** The enter [a] and exit [b] animations of a navigate call. */
class AnimBuilder {
    @JvmField
    var a: Int = -1

    @JvmField
    var b: Int = -1
}

/** The options of a navigate call: [a] the animations, [c] the popUpTo id, [d] saveState. */
class NavOptionsBuilder {
    @JvmField
    val a = AnimBuilder()

    @JvmField
    var c: Int = -1

    @JvmField
    var d: Boolean = false
}
