/* Stand-in for Compose foundation's clickable modifier node as its focus callback sees it. */
package app.foundation

import interaction.InteractionTracker
import kotlinx.coroutines.CoroutineScope

/** The presses held by keys, by key code. */
class PressInteractions {
    private val presses = LinkedHashMap<Long, Any>()

    fun put(key: Long, press: Any) {
        presses[key] = press
    }

    fun forEachValue(block: (Any) -> Unit) = presses.values.toList().forEach(block)

    fun clear() = presses.clear()
}

open class ClickableNode(val interactionSource: InteractionTracker?, val coroutineScope: CoroutineScope) {
    val keyPressInteractions = PressInteractions()

    open fun onFocusGained() {}

    open fun onFocusLost() {}

    open suspend fun cancelPress(press: Any) {}
}
