/*
 * Sends one Locked event to the view model's event flow each time run is called.
 */
package app.dalledor

class EmitStateJob(
    private val viewModel: DalleDorViewModel,
) {
    suspend fun run() {
        viewModel.eventChannel.emit(LockState.Locked)
    }
}
