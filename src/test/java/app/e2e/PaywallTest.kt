/*
 * Checks the start paywall end to end: the prices, a purchase the store leaves unpaid, the failing
 * interstitial after closing, and a paid retry that removes the premium prompt.
 */
package app.e2e

import app.start.AppDriver
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @Test
    fun theProductsAnUnpaidPurchaseTheCloseWithItsAdAndAPaidRetry() {
        val app = AppDriver().start()
        var screen = app.run("tap Continue", "tap Continue")
        // All three plans are listed with price and period.
        listOf("1.99 USD / week", "4.99 USD / month", "29.99 USD / year").forEach { assertTrue(screen, screen.contains("Text \"$it\"")) }

        screen = app.run("tap Premium (yearly)", "tap Continue")
        assertTrue(screen, screen.contains("Text \"Go Premium\nPlease try again\""))
        // The unpaid purchase shows a retry message on a 320×72 rounded banner.
        assertTrue(screen, screen.contains("roundRect(0.0, 0.0, 320.0, 72.0) #FFFFF3D6"))
        // The period is the ISO 8601 duration P1Y, one year.
        assertEquals(listOf(mapOf("id" to "premium_yearly", "period" to "P1Y")), app.events("product_purchase"))

        screen = app.run("tap Close")
        assertTrue(screen, screen.contains("Text \"Get Premium\""))
        // Closing the paywall tries an interstitial; it fails and is logged with source
        // after_paywall.
        assertEquals(listOf(mapOf("variant" to "interstitial", "source" to "after_paywall")), app.events("advertisement_load_fail"))
        app.run("tap Get Premium", "tap Close", "tap Get Premium", "tap Premium (monthly)", "tap Continue")
        // Later closes and a failed monthly purchase add no second advertisement_load_fail, so the
        // count stays 1.
        assertEquals(1, app.events("advertisement_load_fail").size)

        Purchases.setTestPaid(true)
        // The paywall is still open after the failed attempt, so Continue retries the purchase,
        // this time paid.
        screen = app.run("tap Continue")
        assertTrue(screen, screen.contains("Text \"Laser level\"") && !screen.contains("Get Premium"))
    }
}
