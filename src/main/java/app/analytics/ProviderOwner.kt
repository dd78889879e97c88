/*
 * Gives Hilt's factory the map from a view model's class name to a provider that builds it. A view
 * model's id is its index in VIEW_MODELS, so the list's order is what ties each class to a builder
 * case.
 */
package app.analytics

import app.billing.AboutViewModel
import app.dalledor.DalleDorViewModel
import app.inject.ValueProvider
import app.main.MainViewModel
import app.mivafen.MivaFenViewModel
import app.navigation.BillingViewModel
import app.pager.OnboardingViewModel
import app.paywall.ui.PaywallViewModel
import app.purchase.PurchaseStateViewModel
import app.theme.ThemeViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** The view-model component: the Hilt view models, by class name, each built by UseCaseModuleProvider. */
class ProviderOwner(@JvmField val module: DisplayConfig) : ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Rebuilt on each call; for example AboutViewModel, second in the list, maps to
     * UseCaseModuleProvider id 1.
     */
    override fun getHiltViewModelMap(): Map<String, ValueProvider> =
        VIEW_MODELS.withIndex().associate { (id, type) -> type.name to UseCaseModuleProvider(module, this, id) }

    /**
     * ActivityComponent reads the same list for its set of view-model names, so both stay in step.
     */
    companion object {
        /** The Hilt view models in UseCaseModuleProvider's id order. */
        val VIEW_MODELS: List<Class<*>> = listOf(
            MainViewModel::class.java,
            AboutViewModel::class.java,
            DalleDorViewModel::class.java,
            PurchaseStateViewModel::class.java,
            MivaFenViewModel::class.java,
            ThemeViewModel::class.java,
            BillingViewModel::class.java,
            OnboardingViewModel::class.java,
            PaywallViewModel::class.java,
        )
    }
}
