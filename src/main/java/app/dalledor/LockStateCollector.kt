/*
 * Collects lock events from a shared flow and runs the deferred action on each Locked event.
 * Because collecting a SharedFlow never ends normally, run suspends until it is cancelled.
 */
package app.dalledor

import app.navigation.DeferredAction
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

class LockStateCollector(
    private val cameraPermissionItem: SharedFlow<LockState>,
    private val deferredAction: () -> Any?,
) {
    suspend fun run() {
        cameraPermissionItem.collectLatest { result ->
            when (result) {
                LockState.Locked -> deferredAction()
            }
        }
    }
}
