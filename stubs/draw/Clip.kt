/* Stand-in for Compose UI's Modifier.clip under invented names; clipping only describes itself. */
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.described
import androidx.compose.ui.graphics.Shape

object ClipModifiers {
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.described("clip($shape)")
}
