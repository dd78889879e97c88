/*
 * Stand-in for CameraX's CameraX instance. The device behind it has one back camera and is ready
 * at once: its initialize future is already done.
 */
package androidx.camera.core

import android.content.Context
import camcore.LensFilter
import camera.CameraInternal
import concurrent.SameThreadExecutor
import androidx.camera.core.impl.utils.futures.Futures
import result.AsyncResult
import java.util.concurrent.Executor

class CameraX(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    /** The camera executor. */
    @JvmField
    val executor: Executor = SameThreadExecutor.INSTANCE

    /** The camera factory and its coordinator; null until CameraX is initialized. */
    @JvmField
    var backend: Backend? = Backend()

    @JvmField
    val initFuture: AsyncResult = Futures.immediateFuture(null)

    @JvmField
    val cameras: List<CameraInternal> = listOf(CameraInternal(LensFilter.LENS_FACING_BACK))

    class Backend {
        @JvmField
        val coordinator = Coordinator()
    }

    /** CameraCoordinator: 0 unspecified, 1 single camera, 2 concurrent cameras. */
    class Coordinator {
        @JvmField
        var cameraMode: Int = 0
    }
}
