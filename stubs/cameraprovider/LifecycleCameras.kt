/*
 * Stand-in for CameraX's LifecycleCameraRepository, LifecycleCamera and CameraUseCaseAdapter, which
 * ProcessCameraProvider binds use cases with: use cases bound to a lifecycle get their camera while that
 * lifecycle is started and lose it when it stops; a destroyed lifecycle unbinds them.
 */
package cameraprovider

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import camera.CameraInternal
import androidx.camera.core.CameraX
import androidx.camera.lifecycle.ProcessCameraProvider
import camera.CameraUseCase
import androidx.arch.core.util.Function

/** `cameraX -> provider`: the initialized CameraX becomes the provider's. */
class ConfigureStep(@JvmField val context: Context, @JvmField val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val provider = ProcessCameraProvider.instance
        provider.runtime = input as CameraX
        provider.context = context.applicationContext ?: context
        return provider
    }
}

/** The lifecycle cameras, one for each lifecycle owner. */
class CameraRepository {
    private val cameras = LinkedHashMap<LifecycleOwner, BoundCamera>()

    fun bind(owner: LifecycleOwner, device: CameraInternal, useCases: List<CameraUseCase>): BoundCamera {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("Trying to create LifecycleCamera with destroyed lifecycle.")
        }
        for (other in cameras.values) {
            if (other.owner != owner && useCases.any { other.adapter.contains(it) }) {
                throw IllegalStateException("Use case already bound to a different lifecycle.")
            }
        }
        val camera = cameras.getOrPut(owner) { BoundCamera(owner, device, this) }
        camera.adapter.add(useCases)
        return camera
    }

    /** unbindAll: every use case leaves its camera. */
    fun releaseAll() {
        for (camera in cameras.values) camera.adapter.removeAll()
    }

    internal fun remove(owner: LifecycleOwner) {
        cameras.remove(owner)
    }
}

/** LifecycleCamera: opens its camera for its use cases while [owner] is started. */
class BoundCamera(
    @JvmField val owner: LifecycleOwner,
    device: CameraInternal,
    private val repository: CameraRepository
) : LifecycleEventObserver {
    @JvmField
    val adapter = UseCaseGroup(device)

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> adapter.setStarted(true)
            Lifecycle.Event.ON_STOP -> adapter.setStarted(false)
            Lifecycle.Event.ON_DESTROY -> {
                adapter.removeAll()
                repository.remove(owner)
                owner.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}

/** CameraUseCaseAdapter: the use cases on one camera; the camera is open while started with a use case bound. */
class UseCaseGroup(device: CameraInternal) {
    /** The camera, with its control. */
    @JvmField
    var controlHolder: CameraInternal? = device

    private val device = device
    private val useCases = LinkedHashSet<CameraUseCase>()
    private var started = false

    fun contains(useCase: CameraUseCase): Boolean = useCase in useCases

    fun add(added: List<CameraUseCase>) {
        useCases.addAll(added)
        update()
    }

    fun removeAll() {
        for (useCase in useCases) if (useCase.camera != null) useCase.detach()
        useCases.clear()
        update()
    }

    fun setStarted(started: Boolean) {
        this.started = started
        update()
    }

    private fun update() {
        val open = started && useCases.isNotEmpty()
        device.control.active = open
        for (useCase in useCases) {
            if (open && useCase.camera == null) useCase.attach(device)
            if (!open && useCase.camera != null) useCase.detach()
        }
    }
}
