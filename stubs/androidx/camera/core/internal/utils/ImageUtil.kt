/* Stand-in for CameraX's ImageUtil. */
package androidx.camera.core.internal.utils

import android.graphics.ImageFormat

object ImageUtil {
    /** JPEG or JPEG_R. */
    @JvmStatic
    fun isJpegFormat(format: Int): Boolean = format == ImageFormat.JPEG || format == ImageFormat.JPEG_R
}
