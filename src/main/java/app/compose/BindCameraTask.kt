/*
 * Wraps a controller and a lifecycle owner as a suspend function value, so running it in a
 * coroutine suspends until the controller's camera is bound.
 */
package app.compose

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** Coroutine body that binds [controller]'s camera to [lifecycleOwner]. */
class BindCameraTask(
    @JvmField val controller: CameraController,
    @JvmField val lifecycleOwner: LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.bindCamera(lifecycleOwner)
    }
}
