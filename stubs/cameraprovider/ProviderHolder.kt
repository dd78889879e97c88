/*
 * Stand-in for CameraX's ProcessCameraProvider with its LifecycleCameraRepository, LifecycleCamera and
 * CameraUseCaseAdapter: use cases bound to a lifecycle get their camera while that lifecycle is started and lose
 * it when it stops; a destroyed lifecycle unbinds them.
 */
package cameraprovider

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import camera.CameraInternal
import camera.CameraRuntime
import camera.CameraUseCase
import camera.LensSelector
import concurrent.SettableResult
import androidx.arch.core.util.Function

class ProviderHolder {
    @JvmField
    val lock = Any()

    /** The pending or finished initialization, shared by every caller. */
    @JvmField
    var initFuture: SettableResult? = null

    @JvmField
    var runtime: CameraRuntime? = null

    @JvmField
    var context: Context? = null

    @JvmField
    val cameraRepository = CameraRepository()

    /** bindToLifecycle: [useCases] on the camera [selector] picks, for as long as [owner] is started. */
    fun bind(owner: LifecycleOwner, selector: LensSelector, vararg useCases: CameraUseCase): BoundCamera {
        val runtime = runtime ?: throw IllegalStateException("CameraX not initialized yet.")
        return cameraRepository.bind(owner, selector.select(runtime.cameras), useCases.toList())
    }

    companion object {
        @JvmField
        val instance = ProviderHolder()

        /** Sets the camera operating mode (0 unspecified, 1 single, 2 concurrent). */
        @JvmStatic
        fun setMode(provider: ProviderHolder, mode: Int) {
            provider.runtime?.backend?.coordinator?.cameraMode = mode
        }
    }
}

/** `cameraX -> provider`: the initialized CameraX becomes the provider's. */
class ConfigureStep(@JvmField val context: Context, @JvmField val kind: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val provider = ProviderHolder.instance
        provider.runtime = input as CameraRuntime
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
