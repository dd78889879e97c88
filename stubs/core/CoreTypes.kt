/*
 * Stand-in for CameraX core: the surface processor's capture-mode callback and renderer settings,
 * the initialization attempt and the camera-state change a listener forwards.
 */
package core

import android.content.Context
import androidx.camera.core.CameraX
import camera.LevelMode
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.Executor

/** The surface processor's capture-mode update. */
class CaptureModeInfo(@JvmField val yuvRequested: Boolean)

interface CaptureModeListener {
    fun updateCaptureMode(info: CaptureModeInfo)
}

class RendererSettings

/** A camera-state change as a listener passes it on. */
class ModeChange(@JvmField val state: Any?) : LevelMode

/** CameraX.initInternal's attempt: the device is there at once, so the attempt succeeds. */
class InitAttempt(
    @JvmField val runtime: CameraX,
    @JvmField val context: Context,
    @JvmField val executor: Executor,
    @JvmField val attempt: Int,
    @JvmField val completer: Completer,
    @JvmField val startMillis: Long
) : Runnable {
    override fun run() {
        completer.set(null)
    }
}
