/*
 * Emits a granted permission result into the view model's permission events.
 */
package app.mivafen

class GrantAccessCoroutine(private val viewModel: MivaFenViewModel) {
    suspend fun run() {
        viewModel.permissionEvents.emit(PermissionEvent.PermissionResult(true))
    }
}
