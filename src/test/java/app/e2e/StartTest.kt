/*
 * Checks what each start shows: onboarding for a new user, the closable paywall once onboarding is
 * done, and home for a subscriber. It also checks that start configures purchases and attribution.
 */
package app.e2e

import app.start.AppDriver
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun aNewUserGetsTheOnboardingAFreeOneThePaywallAndASubscriberHome() {
        val app = AppDriver().start()
        assertTrue(Purchases.isConfigured)
        // Start must have connected the Tenjin SDK.
        assertTrue(app.tenjinCalls().contains("connect"))
        var screen = app.screen()
        assertTrue(screen, screen.contains("Text \"1 / 2\""))

        app.run("tap Continue", "tap Continue")
        // The same driver is started again, so the finished onboarding carries over and the
        // paywall opens with a Close button.
        screen = app.start().screen()
        assertTrue(screen, screen.contains("Text \"Go Premium\nUnlock every tool\"") && screen.contains("Image \"Close\""))

        app.buyPremium()
        screen = app.start().screen()
        // After buying, a restart opens home with a clickable Laser level row and no premium
        // prompt.
        assertTrue(screen, screen.contains("Text \"Laser level\" [clickable]") && !screen.contains("Get Premium"))
    }
}
