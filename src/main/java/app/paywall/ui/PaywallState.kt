package app.paywall.ui

import com.revenuecat.purchases.Package
import products.Product

/** Where the offering's load stands; the screen shows the loading, loaded or error body from it. */
enum class LoadStatus { Loading, Loaded, Error }

/**
 * The paywall screen's state. [price] and [description] are the primary product's; [buttonText]
 * null shows the default footer text. [isError] is set by a failed load or purchase.
 */
data class PaywallState(
    val status: LoadStatus = LoadStatus.Loading,
    val products: List<Product>? = null,
    val selectedProductId: String? = null,
    val selectedPackage: Package? = null,
    val price: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val badgeValue: String = "",
    val isError: Boolean = false,
)
