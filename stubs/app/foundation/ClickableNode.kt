/*
 * Stand-in for Compose foundation's clickable node and its interactions: it tracks focus, and a
 * cancelled key press is reported to the interaction source.
 */
package app.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

/** The presses of keys still held, by key code. */
class KeyPressInteractions : LinkedHashMap<Long, PressInteraction.Press>() {
    fun forEachValue(block: (PressInteraction.Press) -> Unit) = values.toList().forEach(block)
}

open class ClickableNode(var interactionSource: MutableInteractionSource?, val coroutineScope: CoroutineScope) {
    val keyPressInteractions = KeyPressInteractions()

    var isFocused: Boolean = false
        private set

    open fun onFocusGained() {
        isFocused = true
    }

    open fun onFocusLost() {
        isFocused = false
    }

    suspend fun cancelPress(press: PressInteraction.Press) {
        interactionSource?.emit(PressInteraction.Cancel(press))
    }
}
