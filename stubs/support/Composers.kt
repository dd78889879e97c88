/*
 * Stand-in for Compose runtime and foundation helpers under invented names: the composite key hash
 * update (nothing to set on a plain node) and Spacer.
 */
package support

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

object ComposerHelpers {
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: (LayoutNode, Any?) -> Unit) = setter(composer.currentNode, value)
}

object UiHelpers {
    /** CameraX's Threads.checkMainThread. */
    fun checkMainThread() = check(android.os.Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }

    fun spacer(modifier: Modifier, composer: Composer) {
        composer.emit("Spacer", { it.modifier = modifier }) {}
    }
}
