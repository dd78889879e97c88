/*
 * Emits OpenPolicy into the view model's shared events flow when invoked.
 */
package app.billing

class EmitPrimaryEventLambda(private val viewModel: AboutViewModel) {
    suspend operator fun invoke() {
        viewModel.events.emit(OpenPolicy)
    }
}
