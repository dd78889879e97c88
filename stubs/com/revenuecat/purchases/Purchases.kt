/*
 * Stand-in for RevenueCat's Purchases (purchases-android): configuration, the shared instance and
 * its offerings, purchase and customer-info calls. There is no store and no network: the offerings
 * come from a local product list, and every answer reaches its callback later, on the main thread,
 * as the real SDK's do. The store answers unpaid: a purchase fails with PurchaseNotAllowedError and
 * the customer has no entitlement, unless a test calls [Purchases.setTestPaid].
 */
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.TestStoreProduct

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration(val context: Context, val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }

        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey, appUserID)
    }
}

class PurchaseParams(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build(): PurchaseParams = PurchaseParams(activity, packageToPurchase)
    }
}

data class PurchaseResult(val storeTransaction: StoreTransaction, val customerInfo: CustomerInfo)

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    /**
     * Without an app user id, every install here shares this one fixed id, unlike RevenueCat,
     * which makes a random $RCAnonymousID per install.
     */
    val appUserID: String = configuration.appUserID ?: "\$RCAnonymousID:local"

    private val mainHandler = Handler(Looper.getMainLooper())

    private var customerInfo = CustomerInfo(EntitlementInfos(emptyMap()), emptySet())

    /** Whether the app asked for the device identifiers to be collected. */
    var deviceIdentifiersCollected = false
        private set

    /** Told the customer info at once when set, and again whenever it changes. */
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null
        set(value) {
            field = value
            if (value != null) {
                val info = customerInfo
                mainHandler.post { value.onReceived(info) }
            }
        }

    fun collectDeviceIdentifiers() {
        deviceIdentifiersCollected = true
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        mainHandler.post { callback.onReceived(LocalStore.offerings) }
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val info = customerInfo
        mainHandler.post { callback.onReceived(info) }
    }

    /**
     * Unpaid, the purchase fails with PurchaseNotAllowedError (not cancelled by the user). Paid, it
     * succeeds, the customer gets the [ENTITLEMENT] entitlement for the package's product, and the
     * customer-info listener is told.
     */
    fun purchase(purchaseParams: PurchaseParams, callback: PurchaseCallback) {
        val product = purchaseParams.packageToPurchase.product
        mainHandler.post {
            if (!testPaid) {
                callback.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "No store answers paid"), false)
                return@post
            }
            val now = System.currentTimeMillis()
            val transaction = StoreTransaction(listOf(product.id), "token-${product.id}-$now")
            val entitlement = EntitlementInfo(ENTITLEMENT, isActive = true, willRenew = true, productIdentifier = product.id)
            customerInfo = CustomerInfo(
                EntitlementInfos(customerInfo.entitlements.all + (ENTITLEMENT to entitlement)),
                customerInfo.activeSubscriptions + product.id,
            )
            callback.onCompleted(transaction, customerInfo)
            updatedCustomerInfoListener?.onReceived(customerInfo)
        }
    }

    companion object {
        /** The entitlement a paid purchase grants. */
        const val ENTITLEMENT = "premium"

        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        @Volatile
        private var instance: Purchases? = null

        @Volatile
        private var testPaid = false

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        /** Sets up the shared instance: a new customer, no entitlements, and a store that answers unpaid. */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            testPaid = false
            return Purchases(configuration).also { instance = it }
        }

        /**
         * Test only, not RevenueCat's API: with [paid] true the store answers paid, so purchases
         * succeed and grant the entitlement. configure() sets it back to unpaid.
         */
        @JvmStatic
        fun setTestPaid(paid: Boolean) {
            testPaid = paid
        }
    }
}

/** The products and the offering the stand-in store holds. */
internal object LocalStore {
    private const val OFFERING = "default"

    private val weekly = Package(
        "\$rc_weekly", PackageType.WEEKLY,
        TestStoreProduct(
            "premium_weekly", "Premium (weekly)", "All tools, billed every week", Price("$1.99", 1_990_000L, "USD"),
            Period.create("P1W"), freeTrialPeriod = Period.create("P3D"),
        ),
        OFFERING,
    )
    private val monthly = Package(
        "\$rc_monthly", PackageType.MONTHLY,
        TestStoreProduct(
            "premium_monthly", "Premium (monthly)", "All tools, billed every month", Price("$4.99", 4_990_000L, "USD"),
            Period.create("P1M"),
        ),
        OFFERING,
    )
    private val annual = Package(
        "\$rc_annual", PackageType.ANNUAL,
        TestStoreProduct(
            "premium_yearly", "Premium (yearly)", "All tools, billed every year", Price("$29.99", 29_990_000L, "USD"),
            Period.create("P1Y"),
        ),
        OFFERING,
    )

    private val current = Offering(OFFERING, emptyMap(), listOf(weekly, monthly, annual))

    val offerings = Offerings(current, mapOf(OFFERING to current))
}
