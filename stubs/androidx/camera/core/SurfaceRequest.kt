/* Stand-in for CameraX's SurfaceRequest. */
package androidx.camera.core

import android.graphics.Canvas
import android.util.Size
import android.view.Surface
import camera.CameraInternal
import render.CompleterConsumer
import java.util.concurrent.Executor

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
