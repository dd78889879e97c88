/*
 * Emits a FlashOn event into the view model's permission events.
 */
package app.mivafen

class ShowFlashlightOnCoroutine(private val viewModel: MivaFenViewModel) {
    suspend fun run() {
        viewModel.permissionEvents.emit(PermissionEvent.FlashOn)
    }
}
