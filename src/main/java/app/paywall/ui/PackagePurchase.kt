package app.paywall.ui

import app.pricing.getIsoPeriod
import com.revenuecat.purchases.Package
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The footer button's purchase of [pkg]: logs it, connects the purchases service and asks the screen to buy. */
class PackagePurchase(
    @JvmField val vm: PaywallViewModel,
    @JvmField val pkg: Package,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The log comes before the purchase, so cancelled and failed purchases are logged too.
        vm.logProductPurchase(pkg.product.id, pkg.getIsoPeriod())
        vm.billingClient.connect()
        // This only queues the request; the screen's collector runs the purchase.
        vm.purchase(pkg)
    }
}
