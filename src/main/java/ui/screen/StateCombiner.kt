/*
 * Bundles several unrelated two-argument functions into one class that picks its behaviour from
 * the integer selector. It can replay BorderedBox or p_2.k with a composer, type-check purchase
 * callback arguments, save a NavController's state into a Bundle, join coroutine context elements
 * into a string, or fold one context element into an accumulated context. The secondary
 * constructor discards its first argument, which lets BorderedBox pass its center before the
 * selector. Any selector outside 0 to 5 takes the context-folding branch.
 */
package ui.screen

import androidx.navigation.NavBackStackEntryStateImpl
import C.p_2
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.updateChangedFlags
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import androidx.navigation.Navigator
import androidx.navigation.NavController
import kotlin.coroutines.CoroutineContext

class StateCombiner(val name: Int) : (Any?, Any?) -> Any? {

    constructor(unused: Int, name: Int) : this(name)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (name) {
            0 -> {
                val composer = first as Composer
                // BorderedBox receives updateChangedFlags(1) as its center argument, not the value
                // given when this object was built, since only the selector is kept.
                BorderedBox(updateChangedFlags(1), composer)
                return Unit
            }
            1 -> {
                val composer = first as Composer
                p_2.k(updateChangedFlags(1), composer)
                return Unit
            }
            2 -> {
                // Cases 2 and 3 only cast their arguments and return Unit; an argument of another
                // type throws ClassCastException.
                first as PurchasesError
                return Unit
            }
            3 -> {
                first as StoreTransaction
                second as CustomerInfo
                return Unit
            }
            4 -> {
                first as SaverScope
                val navHost = second as NavController
                val controller = navHost.b
                val navigatorNames = ArrayList<String>()
                val navigatorState = D.f_2.h()
                for (entry in (controller.s.a as Map<*, *>).toMap().entries) {
                    val navigatorName = entry.key as String
                    entry.value as Navigator
                }
                // The state bundle is created lazily, since each section below makes it only when
                // that section has content, so a controller with nothing to save returns null.
                var state: Bundle?
                if (!navigatorNames.isEmpty()) {
                    state = D.f_2.h()
                    D.f_2.B(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    D.f_2.z(state, "android-support-nav:controller:navigatorState", navigatorState)
                } else {
                    state = null
                }
                val backQueue: ArrayDeque<Any?> = controller.f
                if (!backQueue.isEmpty()) {
                    if (state == null) {
                        state = D.f_2.h()
                    }
                    val backStack = ArrayList<Bundle>()
                    // Each back-stack entry becomes its own bundle holding the entry id,
                    // destination id, arguments and saved state; missing arguments are replaced by
                    // a new empty bundle from D.f_2.h(), so that key is always written.
                    for (backStackEntry in backQueue as Iterable<androidx.navigation.NavBackStackEntry>) {
                        val destinationId = backStackEntry.Y.Y.a
                        val savedStateController = backStackEntry.f0
                        var args = savedStateController.a()
                        val savedState = D.f_2.h()
                        savedStateController.h.b(savedState)
                        val entryState = D.f_2.h()
                        D.f_2.A("nav-entry-state:id", backStackEntry.d0, entryState)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        if (args == null) {
                            args = D.f_2.h()
                        }
                        D.f_2.z(entryState, "nav-entry-state:args", args)
                        D.f_2.z(entryState, "nav-entry-state:saved-state", savedState)
                        backStack.add(entryState)
                    }
                    state.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                // The id map is flattened into two parallel lists at matching indices, with null
                // ids stored as empty strings; for example {5 to "a", 7 to null} yields [5, 7] and
                // ["a", ""].
                val backStackIds = controller.l as Map<*, *>
                if (!backStackIds.isEmpty()) {
                    if (state == null) {
                        state = D.f_2.h()
                    }
                    val destinationIds = IntArray(backStackIds.size)
                    val ids = ArrayList<String>()
                    var index = 0
                    for (entry in backStackIds.entries) {
                        val destinationId = (entry.key as Number).toInt()
                        var id = entry.value as String?
                        val next = index + 1
                        destinationIds[index] = destinationId
                        if (id == null) {
                            id = ""
                        }
                        ids.add(id)
                        index = next
                    }
                    state.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
                    D.f_2.B(state, "android-support-nav:controller:backStackIds", ids)
                }
                val backStackStates = controller.m as Map<*, *>
                if (!backStackStates.isEmpty()) {
                    if (state == null) {
                        state = D.f_2.h()
                    }
                    val stateIds = ArrayList<String>()
                    // Each saved stack is stored under the key prefix plus its id, and the ids
                    // alone are also listed under a separate key.
                    for (entry in backStackStates.entries) {
                        val id = entry.key as String
                        val entryStates = entry.value as ArrayDeque<Any?>
                        stateIds.add(id)
                        val savedStates = ArrayList<Bundle>()
                        for (entryState in entryStates as Iterable<androidx.navigation.NavBackStackEntryState>) {
                            val stateImpl: NavBackStackEntryStateImpl = entryState.a
                            val bundle = D.f_2.h()
                            D.f_2.A("nav-entry-state:id", stateImpl.c as String, bundle)
                            bundle.putInt("nav-entry-state:destination-id", stateImpl.b)
                            var args = stateImpl.d as Bundle?
                            if (args == null) {
                                args = D.f_2.h()
                            }
                            D.f_2.z(bundle, "nav-entry-state:args", args)
                            D.f_2.z(bundle, "nav-entry-state:saved-state", stateImpl.e as Bundle)
                            savedStates.add(bundle)
                        }
                        val key = "android-support-nav:controller:backStackStates:" + id
                        state.putParcelableArrayList(key, savedStates)
                    }
                    D.f_2.B(state, "android-support-nav:controller:backStackStates", stateIds)
                }
                // The deep-link flag is written only when true, so a false value adds nothing and
                // creates no bundle.
                if (navHost.e) {
                    if (state == null) {
                        state = D.f_2.h()
                    }
                    state.putBoolean("android-support-nav:controller:deepLinkHandled", navHost.e)
                }
                return state
            }
            5 -> {
                val string = first as String
                val element = second as CoroutineContext.Element
                // Builds a comma-separated list: an empty accumulator yields the element alone, so
                // folding A and then B gives "A" and then "A, B".
                if (string.length == 0) {
                    return element.toString()
                }
                return string + ", " + element
            }
            else -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first makes a new element replace any existing one
                // with the same key instead of adding a second; if nothing else remains, the
                // element alone is returned.
                val remaining = acc.minusKey(element.key)
                val empty = kotlin.coroutines.EmptyCoroutineContext
                if (remaining !== empty) {
                    // Keep the continuation interceptor as the outermost element
                    val interceptorKey = kotlin.coroutines.ContinuationInterceptor
                    val interceptor = remaining[interceptorKey]
                    // For example, an accumulator of a job and a dispatcher plus a new name
                    // element gives job, name, then dispatcher; if the dispatcher was the only
                    // other element, the result is the name followed by it.
                    if (interceptor == null) {
                        result = remaining + element
                    } else {
                        val withoutInterceptor = remaining.minusKey(interceptorKey)
                        if (withoutInterceptor === empty) {
                            result = result + interceptor
                        } else {
                            result = withoutInterceptor + element + interceptor
                        }
                    }
                }
                return result
            }
        }
    }
}
