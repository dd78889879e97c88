/*
 * Stand-in for savedstate's SavedStateRegistryController: [impl] is its attach half (the app's
 * SavedStateAttacher), and the jar's controller keeps the registry that is restored and saved. The
 * desktop jar keeps state in SavedState maps where the app passes Bundles.
 */
package app.savedstate

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.savedstate.SavedState
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.read
import androidx.savedstate.savedState

class SavedStateController(@JvmField val impl: SavedStateAttacher) {
    private val controller = SavedStateRegistryController.create(impl.owner)

    val savedStateRegistry: SavedStateRegistry get() = controller.savedStateRegistry

    fun restore(savedState: Bundle?) = controller.performRestore(savedState?.toSavedState())

    /** Saves the registry into [outState]. */
    fun b(outState: Bundle) {
        val state = savedState()
        controller.performSave(state)
        outState.putAll(state.toBundle())
    }
}

/**
 * The onAttach of an entry's saved-state registry ([kind] 0). The jar's controller adds the
 * registry's Recreator itself, so nothing is left to do here.
 */
class SavedStateCallback(@JvmField val kind: Int, @JvmField val owner: Any?) : () -> Unit {
    override fun invoke() {}
}

fun Bundle.toSavedState(): SavedState =
    savedState(keySet().associateWith { key -> @Suppress("DEPRECATION") get(key).let { if (it is Bundle) it.toSavedState() else it } })

fun SavedState.toBundle(): Bundle =
    bundleOf(*read { toMap() }.map { (key, value) -> key to if (value is SavedState) value.toBundle() else value }.toTypedArray())
