/*
 * Runs a suspending check. On success it calls onConfirm and then applies the laser-on offset.
 * Otherwise it opens the calibration dialog before awaiting onDenied.
 */
package app.mivafen

class ConfirmPermissionAction(
    private val condition: suspend () -> Boolean,
    private val onConfirm: () -> Unit,
    private val viewModel: MivaFenViewModel,
    private val onDenied: suspend () -> Unit
) {
    suspend fun run() {
        if (condition()) {
            onConfirm()
            viewModel.applyAngleOffset(R.string.laser_on)
        } else {
            viewModel.uiState = viewModel.uiState.copy(showCalibrationDialog = true)
            onDenied()
        }
    }
}
