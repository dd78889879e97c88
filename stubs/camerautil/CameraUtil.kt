/* Stand-in for CameraX's Exif wrapper, thread checks and TransformUtils, under the names the JPEG encoder uses. */
package camerautil

import android.os.Looper

typealias ExifData = C.g_2
typealias TransformUtils = C.q_2

object FeatureFlags {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}
