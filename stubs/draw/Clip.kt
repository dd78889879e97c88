/* Compose UI's Modifier.clip as a plain function. */
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ClipModifiers {
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
