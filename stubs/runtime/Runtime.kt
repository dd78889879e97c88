/*
 * Stand-in for Compose runtime internals under the names the decompiled Kotlin files invented for
 * them (runtime.Composer, runtime.UiComposer, Updater, Composer.Empty, ...): each is the stand-in
 * composer or a plain helper on it.
 */
package runtime

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.LayoutNode

typealias Composer = androidx.compose.runtime.Composer
typealias UiComposer = androidx.compose.runtime.Composer
typealias LocalValueMap = Map<CompositionLocal<*>, Any?>
typealias LocalKey = CompositionLocal<*>
typealias EmptyMarker = Any
typealias LongState = app.runtime.LongState

/** Updater.set: hands [value] to [setter] with the node being built; nodes are new every pass. */
object Updaters {
    fun set(value: Any?, composer: Composer, setter: (LayoutNode, Any?) -> Unit) = setter(composer.currentNode, value)
}

typealias NodeUpdates = Updaters

/** Composer.Empty, the value of a slot nothing has been remembered in yet. */
object RememberSentinel {
    val EMPTY: Any = Composer.Empty
}

object Sentinels {
    val empty: EmptyMarker = Composer.Empty
}

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = updateChangedFlags(flags)
}
