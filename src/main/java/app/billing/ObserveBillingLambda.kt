/*
 * Suspends while the premium flow emits, replacing AboutState with each new value.
 */
package app.billing

class ObserveBillingLambda(private val viewModel: AboutViewModel) {
    suspend operator fun invoke() {
        viewModel.billingStateRepository.isPremium().collect { viewModel.state = AboutState(isPremium = it) }
    }
}
