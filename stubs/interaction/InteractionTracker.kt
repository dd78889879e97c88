/* Compose foundation's MutableInteractionSource as the ripple modifier remembers it. */
package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

class InteractionTracker : MutableInteractionSource()
