/*
 * Compose runtime's Updater.set and LaunchedEffect as MenuControls, the paywall screen and the back
 * handler call them: v sets a value on the node being built, g starts an effect keyed on one value
 * whose block is a suspend lambda taking the scope and a continuation.
 */
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.launchedEffect
import androidx.compose.ui.node.LayoutNode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object b_2 {
    /** Updater.set: [setter] writes [value] on the node being built. */
    @JvmStatic
    fun v(value: Any?, composer: Composer, setter: (LayoutNode, Any?) -> Unit) = Updater.set(value, composer, setter)

    /** LaunchedEffect(key) running the suspend [block]. */
    @JvmStatic
    fun g(key: Any?, composer: Composer, block: (Any?, Any?) -> Any?) {
        composer.launchedEffect(arrayOf(key)) { suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) } }
    }
}
