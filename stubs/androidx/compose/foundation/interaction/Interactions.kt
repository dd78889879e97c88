/* Stand-in for Compose foundation's interaction source and press interactions. */
package androidx.compose.foundation.interaction

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Compose also has PressInteraction.Release; this stub has only Press and Cancel.
 */
sealed interface PressInteraction {
    class Press(val pressPosition: Offset) : PressInteraction

    class Cancel(val press: Press) : PressInteraction
}

open class MutableInteractionSource {
    val interactions = MutableSharedFlow<PressInteraction>(extraBufferCapacity = 16)

    suspend fun emit(interaction: PressInteraction) = interactions.emit(interaction)
}
