/*
 * Stand-in for CameraX core: SurfaceRequest, the surface processor's capture-mode callback and renderer settings,
 * the initialization attempt, the camera-state change a listener forwards, and ContextCompat.checkSelfPermission.
 */
package core

import android.content.Context
import android.graphics.Canvas
import android.os.Process
import android.util.Size
import android.view.Surface
import camera.CameraInternal
import camera.LevelMode
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import render.CompleterConsumer
import java.util.concurrent.Executor

typealias CameraRuntime = camera.CameraRuntime

/**
 * A preview's request for a surface of [resolution] from [camera]. A surface given to it gets the camera's frame:
 * filled with the camera's one colour.
 */
class SurfaceRequest(@JvmField val resolution: Size, @JvmField val camera: CameraInternal) {
    @JvmField
    val format = Format(false)

    /** The surface the camera draws on, once one is provided. */
    @JvmField
    var surface: Surface? = null

    private var resultListener: Pair<Executor, CompleterConsumer>? = null
    private var transformationListener: Pair<Executor, Any>? = null

    /** provideSurface: the camera draws its frame on [surface]; [listener] hears when the surface is let go. */
    fun provideSurface(surface: Surface, executor: Executor, listener: CompleterConsumer) {
        this.surface = surface
        resultListener = executor to listener
        val canvas: Canvas = surface.lockCanvas(null)
        canvas.drawColor(camera.frameColor)
        surface.unlockCanvasAndPost(canvas)
    }

    /** setTransformationInfoListener. */
    fun provideSurface(executor: Executor, listener: Any) {
        transformationListener = executor to listener
    }

    /** The camera lets the surface go: the surface's listener hears it. */
    fun release() {
        val (executor, listener) = resultListener ?: return
        resultListener = null
        executor.execute { listener.accept(surface) }
    }

    /** DynamicRange-aware input format of the request. */
    class Format(@JvmField val yuv: Boolean) {
        fun allowsYuv(): Boolean = yuv
    }
}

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
    @JvmField val runtime: CameraRuntime,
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

object MainExecutors {
    /** ContextCompat.checkSelfPermission. */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
