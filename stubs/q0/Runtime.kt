/*
 * Compose runtime under its R8 names: the composer (o_2), the Empty slot (k_2.a), Updater.set,
 * LaunchedEffect and updateChangedFlags (b_2), composition locals (z_2, h0_2) and State (Q0_2).
 */
package q0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.launchedEffect
import androidx.compose.ui.node.LayoutNode
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}

object b_2 {
    /** Updater.set: [setter] writes [value] on the node being built. */
    @JvmStatic
    fun v(value: Any?, composer: Composer, setter: (LayoutNode, Any?) -> Unit) {
        setter(composer.currentNode, value)
    }

    /** LaunchedEffect(key) running the suspend [block] (a decompiled suspend lambda taking the scope and a continuation). */
    @JvmStatic
    fun g(key: Any?, composer: Composer, block: (Any?, Any?) -> Any?) {
        composer.launchedEffect(arrayOf(key)) { suspendCoroutineUninterceptedOrReturn<Any?> { block(this, it) } }
    }

    /** The value of [local] as [scope] sees it. */
    @JvmStatic
    fun s(scope: Composer, local: CompositionLocal<*>): Any? = scope.consume(local)
}
