/*
 * Buys premium from the About screen and then checks that every screen drops its premium prompts
 * and ads, that photos save, and that the attribution SDK saw the purchase.
 */
package app.e2e

import app.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @Test
    fun aPurchaseReachesEveryScreenAndTheAttributionTracker() {
        val app = AppDriver().start()
        app.toHome()
        app.run("tap App info")
        assertTrue(app.screen().contains("Text \"Get Premium\""))
        app.run("tap Get Premium")
        app.buyPremium()
        val about = app.screen()
        assertTrue(about, about.contains("Text \"About the app\"") && !about.contains("Get Premium"))

        var screen = app.run("tap Back")
        // Home shows neither the premium button nor the banner ad for a subscriber.
        assertTrue(screen, !screen.contains("Get Premium") && !screen.contains("Banner ad"))
        screen = app.run("tap Bubble level", "tilt 0 0 9.81", "tap Lock")
        assertTrue(screen, screen.contains("Text \"Unlock\""))
        // Cancel dismisses what follows the camera refusal, and Take photo then saves at once for
        // the subscriber.
        app.run("back", "tap Laser level", "tap Don't allow", "tap Cancel", "tap Take photo")
        assertEquals(listOf("true"), app.events("take_photo_click").map { it["premium_user"].toString() })
        assertEquals(1, app.mediaStore.images.size)
        // Order matters: connect at start, subscription_none before the purchase,
        // subscription_active after it, then the transaction with product, currency, quantity 1
        // and price 4.99.
        assertEquals(
            listOf("connect", "eventWithName(subscription_none)", "eventWithName(subscription_active)", "transaction(premium_monthly, USD, 1, 4.99)"),
            app.tenjinCalls(),
        )
    }
}
