/*
 * Forwards every billing state emitted by the repository to the view model, suspending for as long
 * as the flow keeps emitting.
 */
package app.mivafen

class ModeUpdateCoroutine(
    val viewModel: MivaFenViewModel
) {

    suspend operator fun invoke(): Unit {
        viewModel.billingRepository.billingState
            .collect { billingState ->
                viewModel.onBillingStateChanged(billingState)
            }
    }
}
