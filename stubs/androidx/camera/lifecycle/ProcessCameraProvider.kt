/*
 * Stand-in for CameraX's ProcessCameraProvider: it initializes CameraX once and binds use cases to a
 * lifecycle through its LifecycleCameraRepository.
 */
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraX
import androidx.lifecycle.LifecycleOwner
import camera.CameraUseCase
import camera.LensSelector
import cameraprovider.BoundCamera
import cameraprovider.CameraRepository
import concurrent.SettableResult

class ProcessCameraProvider {
    @JvmField
    val lock = Any()

    /** The pending or finished initialization, shared by every caller. */
    @JvmField
    var initFuture: SettableResult? = null

    @JvmField
    var runtime: CameraX? = null

    @JvmField
    var context: Context? = null

    @JvmField
    val cameraRepository = CameraRepository()

    /** bindToLifecycle: [useCases] on the camera [selector] picks, for as long as [owner] is started. */
    fun bind(owner: LifecycleOwner, selector: LensSelector, vararg useCases: CameraUseCase): BoundCamera {
        // No main-thread check here, unlike CameraX, whose bindToLifecycle throws off the main
        // thread.
        val runtime = runtime ?: throw IllegalStateException("CameraX not initialized yet.")
        return cameraRepository.bind(owner, selector.select(runtime.cameras), useCases.toList())
    }

    /** Sets the camera operating mode (0 unspecified, 1 single, 2 concurrent). */
    fun setCameraOperatingMode(mode: Int) {
        runtime?.backend?.coordinator?.cameraMode = mode
    }

    companion object {
        @JvmField
        val instance = ProcessCameraProvider()
    }
}
