/* Stand-in for CameraX's imagecapture Packet, under R8's name: image data with what the pipeline knows of it. */
package J

import B.p_2
import C.g_2
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size

class b_2(
    @JvmField val image: Any,
    @JvmField val exif: g_2?,
    @JvmField val format: Int,
    @JvmField val size: Size,
    @JvmField val cropRect: Rect,
    @JvmField val rotation: Int,
    @JvmField val transform: Matrix,
    @JvmField val captureResult: p_2
)
