/* Stand-in for CameraX's thread checks. */
package camerautil

import android.os.Looper

object FeatureFlags {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}
