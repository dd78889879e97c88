/* Stand-in for CameraX's Threads: thread checks. */
package androidx.camera.core.impl.utils

import android.os.Looper

object Threads {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}
