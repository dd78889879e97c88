/*
 * Performs one of several actions chosen by index on a receiver: selecting a mode or setting an
 * angle on the view model, suspending preference reads and writes on the repository, handling
 * focus changes on a clickable node, and registering listeners or searching for focus on a host
 * view. Receiver and argument are cast to whatever each branch expects, so a mismatched pair
 * throws ClassCastException.
 */
package app.mivafen

import android.graphics.Rect
import android.os.Bundle
import android.view.FocusFinder
import android.view.View
import androidx.datastore.preferences.core.edit
import app.analytics.MivaFenVariant
import app.focus.FocusDirection
import app.focus.requestInteropFocus
import app.focus.toAndroidFocusDirection
import app.foundation.ClickableNode
import app.graphics.toAndroidRect
import app.platform.ComposeHostView
import app.repository.PreferencesRepository
import app.preferences.dataStore
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound function reference whose behaviour is selected by [index].
 */
class MivaFenDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Any index outside 0 through 7 falls into the final branch, so it is treated as a focus
     * search and returns a Boolean; the other branches return Unit or a suspending result.
     */
    override fun invoke(p0: Any?): Any? {
        return when (index) {
            0 -> {
                // An id that matches no SelectedMode entry skips the analytics event, the state
                // update and the item rebuild alike.
                val modeId = (p0 as Number).toInt()
                val viewModel = receiver as MivaFenViewModel
                val mode = SelectedMode.entries.firstOrNull { it.id == modeId }
                if (mode != null) {
                    // The change event is logged only when the mode really differs, but the state
                    // is still rewritten and the items rebuilt when the same mode is chosen again.
                    if (viewModel.currentState().selectedMode != mode) {
                        // Only ordinals 0 and 1 map to a variant; a third entry would throw here,
                        // before any state changes.
                        val variant = when (mode.ordinal) {
                            0 -> MivaFenVariant.LASER
                            1 -> MivaFenVariant.ANGLE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val analytics = viewModel.analytics
                        val bundle = Bundle()
                        bundle.putString("variant", variant.value)
                        (analytics.firebaseAnalytics as FirebaseAnalytics).logEvent("laser_level_mode_change", bundle)
                    }
                    viewModel.updateState(viewModel.currentState().copy(selectedMode = mode))
                    val items = viewModel.buildItems()
                    viewModel.items.value = items
                }
                Unit
            }
            1 -> {
                val repository = receiver as PreferencesRepository
                val block: suspend () -> Any? = { repository.getMigration() }
                // Runs the block directly on the caller's continuation; the return is either the
                // migration value or COROUTINE_SUSPENDED, in which case the continuation is
                // resumed later with the value.
                block.startCoroutineUninterceptedOrReturn(p0 as Continuation<Any?>)
            }
            2 -> {
                val repository = receiver as PreferencesRepository
                val block: suspend () -> Unit = {
                    repository.context.dataStore.edit { preferences ->
                        preferences[PreferencesRepository.MIGRATION_KEY] = true
                    }
                }
                // Stores true under the migration key; the caller gets Unit at once if the edit
                // never suspends, otherwise COROUTINE_SUSPENDED and a later resume.
                block.startCoroutineUninterceptedOrReturn(p0 as Continuation<Unit>)
            }
            3 -> {
                val repository = receiver as PreferencesRepository
                val block: suspend () -> Any? = { repository.shouldShowStoreReview() }
                block.startCoroutineUninterceptedOrReturn(p0 as Continuation<Any?>)
            }
            4 -> {
                val repository = receiver as PreferencesRepository
                val block: suspend () -> Unit = {
                    repository.context.dataStore.edit { preferences ->
                        preferences[PreferencesRepository.STORE_REVIEW_KEY] = true
                    }
                }
                // Writes true under the store review key, with the same continuation handling as
                // the migration write.
                block.startCoroutineUninterceptedOrReturn(p0 as Continuation<Unit>)
            }
            5 -> {
                (receiver as MivaFenViewModel).setAngle((p0 as Number).toFloat())
                Unit
            }
            6 -> {
                val focused = p0 as Boolean
                val node = receiver as ClickableNode
                if (focused) {
                    node.onFocusGained()
                } else {
                    val interactionSource = node.interactionSource
                    val pressInteractions = node.keyPressInteractions
                    // Cancel every press that is still held when focus is lost.
                    if (interactionSource != null) {
                        // Each cancellation runs in its own coroutine, so the map may be cleared
                        // below before they run; each press is captured when it is iterated, so
                        // the clear does not lose it.
                        pressInteractions.forEachValue { press ->
                            node.coroutineScope.launch { node.cancelPress(press) }
                        }
                    }
                    // Cleared even when there is no interaction source, so held presses never
                    // outlive the loss of focus.
                    pressInteractions.clear()
                    node.onFocusLost()
                }
                Unit
            }
            7 -> {
                val listener = p0 as () -> Unit
                val listeners = (receiver as ComposeHostView).endApplyChangesListeners
                // Register the listener only once.
                if (listeners.indexOf(listener) < 0) {
                    listeners.add(listener)
                }
                Unit
            }
            else -> {
                val direction = (p0 as FocusDirection).value
                val view = receiver as ComposeHostView
                val moved: Boolean
                // Directions 7 and 8 never move focus into a child view.
                if (direction != 7 && direction != 8) {
                    val androidDirection = toAndroidFocusDirection(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    // Without a focus rectangle, the search starts from the currently focused
                    // view; with one, it starts from that rectangle, which is also passed on to
                    // the focus request.
                    val focusRect = view.fetchFocusRect()
                    val rect: Rect? = focusRect?.toAndroidRect()
                    val finder = FocusFinder.getInstance()
                    val next: View? = if (rect == null) {
                        finder.findNextFocus(view, view.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(view, rect, androidDirection)
                    }
                    // Gives false when no candidate view lies in that direction; otherwise gives
                    // the result of requesting focus on it.
                    moved = if (next != null) {
                        requestInteropFocus(next, androidDirection, rect)
                    } else {
                        false
                    }
                } else {
                    moved = false
                }
                moved
            }
        }
    }
}
