/*
 * Emits a denied permission result into the view model's permission events.
 */
package app.mivafen

class ShowFlashlightOffCoroutine(private val viewModel: MivaFenViewModel) {
    suspend fun run() {
        viewModel.permissionEvents.emit(PermissionEvent.PermissionResult(false))
    }
}
