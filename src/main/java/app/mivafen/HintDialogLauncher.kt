/*
 * Starts the view model's hint flow for the selected mode in viewModelScope and passes all three
 * callbacks through unchanged, so the work outlives the caller but is cancelled when the view
 * model is cleared.
 */
package app.mivafen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HintDialogLauncher(
    val viewModel: MivaFenViewModel
) : (suspend () -> Boolean, () -> Unit, suspend () -> Unit) -> Unit {

    override fun invoke(
        onHintShown: suspend () -> Boolean,
        onCalibrate: () -> Unit,
        onUpdateStorage: suspend () -> Unit
    ) {
        viewModel.viewModelScope.launch {
            viewModel.showHintForSelectedMode(
                onHintShown,
                onCalibrate,
                onUpdateStorage
            )
        }
    }
}
