/* Compose foundation's Image as a plain function taking the composer: an Image node named by its painter. */
package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    fun image(
        painter: Painter,
        modifier: Modifier,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        // Unlike Compose, this drops alpha, colorFilter and contentScale.
        composer.emit("Image", {
            it.modifier = modifier
            it.drawContent = { node, _ -> node.drawings.add("image ${painter.name}") }
        }) {}
    }
}
