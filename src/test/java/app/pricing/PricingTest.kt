package app.pricing

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import com.revenuecat.purchases.purchaseWith
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PricingTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    private fun currentOffering(purchases: Purchases): Offering? {
        var result: Result<Any?>? = null
        purchases.getOfferingsWith(onSuccess = PlacementOfferingHandler(Continuation(EmptyCoroutineContext) { result = it }, "paywall"))
        idleMain()
        return result!!.getOrThrow() as Offering?
    }

    private fun customerInfo(purchases: Purchases): CustomerInfo {
        var info: CustomerInfo? = null
        purchases.getCustomerInfoWith { info = it }
        idleMain()
        return info!!
    }

    @Test
    fun storeAnswersUnpaidUntilTheTestSwitchesItToPaid() {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").appUserID("user-1").build())
        val purchases = Purchases.sharedInstance
        val packages = currentOffering(purchases)!!.availablePackages
        assertEquals(listOf("P1W", "P1M", "P1Y"), packages.map { it.getIsoPeriod() })
        assertEquals(listOf(true, false, false), packages.map { it.hasFreeTrial() })
        val params = PurchaseParams.Builder(Robolectric.buildActivity(Activity::class.java).setup().get(), packages[1]).build()
        val updates = ArrayList<CustomerInfo>()
        purchases.updatedCustomerInfoListener = com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener { updates.add(it) }

        var error: PurchasesError? = null
        purchases.purchaseWith(params, { e, _ -> error = e }) { _, _ -> }
        idleMain()
        assertEquals(PurchasesErrorCode.PurchaseNotAllowedError, error!!.code)
        assertTrue(customerInfo(purchases).entitlements.active.isEmpty())

        Purchases.setTestPaid(true)
        var paid: CustomerInfo? = null
        purchases.purchaseWith(params) { _, info -> paid = info }
        idleMain()
        assertEquals("premium_monthly", paid!!.entitlements.active[Purchases.ENTITLEMENT]!!.productIdentifier)
        assertTrue(customerInfo(purchases).entitlements[Purchases.ENTITLEMENT]!!.isActive)
        assertEquals(listOf(false, true), updates.map { it.entitlements.active.isNotEmpty() })
    }

    private fun pkg(price: Price, iso: String?) =
        Package("id", PackageType.MONTHLY, TestStoreProduct("p", "P", "", price, iso?.let { Period.create(it) }), "default")

    @Test
    fun priceFormatterDescribesThePriceAndPeriod() {
        val formatter = PriceFormatter(context)
        assertEquals("4.99 USD / month", formatter.describePrice(pkg(Price("$4.99", 4_990_000L, "USD"), "P1M")))
        assertEquals("12.50 EUR / 3 months", formatter.describePrice(pkg(Price("€12.50", 12_500_000L, "EUR"), "P3M")))
        assertEquals("29.99 USD / year", formatter.describePrice(pkg(Price("$29.99", 29_990_000L, "USD"), "P1Y")))
        assertNull(formatter.describePrice(pkg(Price("$9.99", 9_990_000L, "USD"), null)))

        val offering = Offering("default", "", mapOf("badge" to mapOf("en" to "Best value")), emptyList())
        assertEquals("Best value", PriceFormatter.getMetadataString(offering, "badge", "en", "none"))
        assertEquals("none", PriceFormatter.getMetadataString(offering, "badge", "de", "none"))
    }
}
