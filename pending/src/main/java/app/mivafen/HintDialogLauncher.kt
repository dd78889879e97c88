package app.mivafen

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HintDialogLauncher(
    val viewModel: MivaFenViewModel
) : ((Any?) -> Unit, () -> Unit, (Any?) -> Unit) -> Unit {

    override fun invoke(
        onHintShown: (Any?) -> Unit,
        onCalibrate: () -> Unit,
        onUpdateStorage: (Any?) -> Unit
    ) {
        // Launched in viewModelScope, so the hint flow is cancelled when the view model is
        // cleared.
        viewModel.viewModelScope.launch {
            viewModel.showHintForSelectedMode(
                onHintShown,
                onCalibrate,
                onUpdateStorage
            )
        }
    }
}
