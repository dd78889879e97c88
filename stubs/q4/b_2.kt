/* Compose foundation's Image with no content description and a mask for the defaulted alignment, scale and alpha. */
package q4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object b_2 {
    /** Image(painter, null, modifier, ...); [mask] bits 3 to 5 leave the alignment, scale and alpha to their defaults. */
    @JvmStatic
    fun l(
        painter: Painter,
        modifier: Modifier,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        mask: Int
    ) = Image(
        painter,
        null,
        modifier,
        alignment ?: Alignment.Center,
        contentScale ?: ContentScale.Fit,
        if (mask and 32 != 0) 1f else alpha,
        colorFilter
    )
}
