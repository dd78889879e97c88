package app.paywall.ui

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingState
import app.billing.BillingStateRepository
import app.paywalldata.PurchaseClient
import app.paywallevents.PaywallEventLogger
import app.pricing.PriceFormatter
import app.services.TenjinTracker
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesTransactionException
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import products.Product

/**
 * The paywall: the offering of the screen's placement as product rows, the selected package, and
 * its purchase, which the screen runs with its activity (see [events]).
 */
@HiltViewModel
class PaywallViewModel @Inject constructor(
    @JvmField val billingClient: PurchaseClient,
    private val tenjinTracker: TenjinTracker,
    private val billingStateRepository: BillingStateRepository,
    @JvmField val analyticsLogger: PaywallEventLogger,
) : ViewModel() {
    /**
     * Built once from the client's context, when the view model is created.
     */
    private val priceFormatter = PriceFormatter(billingClient.context)

    /**
     * A Compose state, so every write recomposes the screen.
     */
    val uiState: MutableState<PaywallState> = mutableStateOf(PaywallState())

    /** [uiState], which the retry writes. */
    val mutableState: MutableState<PaywallState> get() = uiState

    /** The offering shown; null until it loads. */
    var offering: Offering? = null

    /** The placement the offering is loaded for: the paywall's invocation source. */
    var placement: String = ""
        /**
         * Only load sets the placement; the retry reuses it.
         */
        private set

    /** The package the footer button buys; kept in the state. */
    var selectedPackage: Package?
        get() = currentState().selectedPackage
        set(value) {
            // Stored in the state through copy, so the other fields stay and the retry can clear
            // it.
            uiState.value = currentState().copy(selectedPackage = value)
        }

    /** [selectedPackage], which the purchase trigger reads. */
    val packageSelected: Package? get() = selectedPackage

    /**
     * An unlimited capacity means send never suspends. receiveAsFlow hands each request to one
     * collector only.
     */
    private val requests = Channel<PurchaseRequest>(Channel.UNLIMITED)

    /** The purchases to run with the screen's activity, each taken once, kept until the screen collects them. */
    val events: Flow<PurchaseRequest> = requests.receiveAsFlow()

    fun currentState(): PaywallState = uiState.value

    /** [currentState], which the retry reads. */
    fun getState(): PaywallState = currentState()

    /** Loads the offering of [invocationSource]'s placement; the screen calls it once when shown. */
    fun load(invocationSource: String) {
        placement = invocationSource
        // The placement is set before the launch, so the effect loads the new one.
        viewModelScope.launch(block = PaywallEffect(this, null))
    }

    /** The offering's packages as product rows, in the offering's order. */
    fun productsOf(offering: Offering?): List<Product> =
        offering?.availablePackages.orEmpty().map { pkg ->
            val product = pkg.product
            // When the formatter gives null, the store's formatted price is shown.
            Product(product.id, product.title, product.description, priceFormatter.describePrice(pkg) ?: product.price.formatted)
        }

    /** The product whose price and description the screen shows: the offering's first. */
    fun primaryProduct(products: List<Product>): Product? = products.firstOrNull()

    fun logProductPurchase(productId: String, period: String) {
        analyticsLogger.logProductPurchase(productId, period)
    }

    /** The footer button: buys the selected package; nothing happens without a selection. */
    fun onBillingButtonClick() {
        val pkg = selectedPackage
        // The selection is read once, so a change after this click doesn't alter the package
        // bought.
        if (pkg != null) {
            viewModelScope.launch(block = PackagePurchase(this, pkg, null))
        }
    }

    /** The error body's retry: clears the selection and loads the offering again. */
    fun onRetryLoading() {
        // Cleared so that no package from the previous offering stays selected.
        uiState.value = getState().copy(selectedPackage = null)
        viewModelScope.launch(block = PaywallEffect(this, null))
    }

    /** Asks the screen to buy [pkg]: the purchase needs its activity. */
    suspend fun purchase(pkg: Package) {
        // Never suspends, because the channel is unlimited.
        requests.send(PurchaseRequest(pkg, this))
    }

    /**
     * Buys [pkg] from [activity]; true when the user is subscribed afterwards. A failure other than
     * the user's own cancel is shown as an error and leaves the billing state as it was.
     */
    suspend fun purchase(activity: Activity, pkg: Package): Boolean {
        val result = try {
            billingClient.purchase(activity, pkg)
        } catch (e: PurchasesTransactionException) {
            // The user's own cancel returns false without setting isError.
            if (!e.userCancelled) {
                uiState.value = currentState().copy(isError = true)
            }
            return false
        }
        // A missing entitlement counts as neither subscribed nor renewing.
        val entitlement = result.customerInfo.entitlements[Purchases.ENTITLEMENT]
        val isSubscribed = entitlement?.isActive == true
        val renews = entitlement?.willRenew == true
        // Written only after a purchase goes through; a failure returns above.
        billingStateRepository.update(BillingState(pkg.product.id, isSubscribed, renews))
        val price = pkg.product.price
        tenjinTracker.sendRaw(
            productId = pkg.product.id,
            revenue = price.amountMicros / 1_000_000.0,
            currencyCode = price.currencyCode,
            purchaseEventString = result.storeTransaction.purchaseToken,
            isSubscribed = isSubscribed,
            autoRenewEnabled = renews,
        )
        // A purchase that went through without an active entitlement returns false, so the paywall
        // stays open.
        return isSubscribed
    }
}

/** A purchase of [pkg] for the screen to run with its activity, through [viewModel]. */
class PurchaseRequest(@JvmField val pkg: Package, @JvmField val viewModel: PaywallViewModel)
