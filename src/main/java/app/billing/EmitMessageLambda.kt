/*
 * Emits a ManageSubscription action with a possibly null message into events.
 */
package app.billing

class EmitMessageLambda(private val viewModel: AboutViewModel, private val message: String?) {
    suspend operator fun invoke() {
        viewModel.events.emit(ManageSubscription(message))
    }
}
