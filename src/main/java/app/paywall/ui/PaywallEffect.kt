package app.paywall.ui

import com.revenuecat.purchases.PurchasesException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the offering of [vm]'s placement into the product rows. A failed load, or a placement
 * without an offering, shows the error body; the header keeps showing the error until a load succeeds.
 */
class PaywallEffect(
    @JvmField val vm: PaywallViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is set first, so a retry shows the loading body. isError is left as it was.
        vm.uiState.value = vm.currentState().copy(status = LoadStatus.Loading)
        // Only PurchasesException is caught; any other exception leaves the effect.
        val offering = try {
            vm.billingClient.loadOffering(vm.placement)
        } catch (e: PurchasesException) {
            null
        }
        // A null offering and a failed load end the same way.
        if (offering == null) {
            vm.uiState.value = vm.currentState().copy(status = LoadStatus.Error, isError = true)
            return
        }
        vm.offering = offering
        val products = vm.productsOf(offering)
        val primary = vm.primaryProduct(products)
        // Each write copies currentState, so the selection made meanwhile survives. An empty
        // offering still ends Loaded, with a null price and description.
        vm.uiState.value = vm.currentState().copy(
            status = LoadStatus.Loaded,
            isError = false,
            products = products,
            price = primary?.price,
            description = primary?.description,
        )
    }
}
