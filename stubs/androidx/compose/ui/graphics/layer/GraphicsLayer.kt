/* Stand-in for Compose UI's GraphicsLayer: a layer of a size whose snapshot is a plain bitmap of that size. */
package androidx.compose.ui.graphics.layer

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize

class GraphicsLayer {
    var size: IntSize = IntSize(1, 1)

    /**
     * Gives a blank bitmap here; Compose's snapshot holds what the layer recorded.
     */
    suspend fun toImageBitmap(): ImageBitmap =
        ImageBitmap(Bitmap.createBitmap(maxOf(size.width, 1), maxOf(size.height, 1), Bitmap.Config.ARGB_8888))
}

@Composable
fun rememberGraphicsLayer(): GraphicsLayer = remember { GraphicsLayer() }
