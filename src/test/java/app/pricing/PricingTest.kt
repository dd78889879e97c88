/*
 * Checks PriceFormatter. describePrice builds text from a package's price amount, currency code
 * and billing period, and gives null when the product has no period. getMetadataString reads an
 * offering's metadata by key and language and falls back to the given default.
 */
package app.pricing

import android.content.Context
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.TestStoreProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PricingTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a monthly package around a test product. A null ISO duration leaves the product
     * without a period.
     */
    private fun pkg(price: Price, iso: String?) =
        Package("id", PackageType.MONTHLY, TestStoreProduct("p", "P", "", price, iso?.let { Period.create(it) }), "default")

    @Test
    fun priceFormatterDescribesThePriceAndPeriod() {
        val formatter = PriceFormatter(context)
        // 4_990_000 micros is 4.99. The text uses the currency code instead of the formatted
        // "$4.99". P3M gives the plural "3 months", and P1Y gives "year".
        assertEquals("4.99 USD / month", formatter.describePrice(pkg(Price("$4.99", 4_990_000L, "USD"), "P1M")))
        assertEquals("12.50 EUR / 3 months", formatter.describePrice(pkg(Price("€12.50", 12_500_000L, "EUR"), "P3M")))
        assertEquals("29.99 USD / year", formatter.describePrice(pkg(Price("$29.99", 29_990_000L, "USD"), "P1Y")))
        assertNull(formatter.describePrice(pkg(Price("$9.99", 9_990_000L, "USD"), null)))

        // Metadata is keyed by name and then language. "de" is absent under "badge", so the
        // default "none" comes back.
        val offering = Offering("default", mapOf("badge" to mapOf("en" to "Best value")), emptyList())
        assertEquals("Best value", PriceFormatter.getMetadataString(offering, "badge", "en", "none"))
        assertEquals("none", PriceFormatter.getMetadataString(offering, "badge", "de", "none"))
    }
}
