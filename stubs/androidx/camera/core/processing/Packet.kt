/* Stand-in for CameraX's Packet: image data with what the pipeline knows of it. */
package androidx.camera.core.processing

import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.Exif
import android.graphics.Matrix
import android.graphics.Rect
import android.util.Size

class Packet(
    @JvmField val image: Any,
    @JvmField val exif: Exif?,
    @JvmField val format: Int,
    @JvmField val size: Size,
    @JvmField val cropRect: Rect,
    @JvmField val rotation: Int,
    @JvmField val transform: Matrix,
    @JvmField val captureResult: CameraCaptureResult
)
