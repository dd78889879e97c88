/*
 * Compose's composite key hash update of the node being built (a plain node keeps nothing of it),
 * CameraX's main-thread check and foundation's Spacer, as plain functions taking the composer.
 */
package support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode

object ComposerHelpers {
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: (LayoutNode, Any?) -> Unit) =
        Updater.set(value, composer, setter)
}

object UiHelpers {
    /** CameraX's Threads.checkMainThread. */
    fun checkMainThread() = check(android.os.Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }

    fun spacer(modifier: Modifier, composer: Composer) {
        composer.emit("Spacer", { it.modifier = modifier }) {}
    }
}
