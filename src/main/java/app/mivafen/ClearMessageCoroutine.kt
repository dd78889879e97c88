/*
 * Waits two seconds, then hides any current popup by copying it with isVisible set to false.
 */
package app.mivafen

import kotlinx.coroutines.delay

class ClearMessageCoroutine(private val viewModel: MivaFenViewModel) {
    suspend fun run() {
        delay(2000L)
        val msg = viewModel.uiState.popupState ?: return
        viewModel.uiState = viewModel.uiState.copy(popupState = msg.copy(isVisible = false))
    }
}
