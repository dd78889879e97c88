/*
 * Drives the home screen end to end for a free user: each option opens its screen, comes back, and
 * logs select_home_option, and back on home closes the app.
 */
package app.e2e

import app.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun theOptionsOpenTheirScreensAndLogTheirEventAndBackLeavesTheApp() {
        val app = AppDriver().start()
        var screen = app.toHome()
        // A free user sees a banner placeholder that got no ad fill.
        assertTrue(screen, screen.contains("AndroidView \"Banner ad (no fill)\""))

        screen = app.run("tap Get Premium")
        assertTrue(screen, screen.contains("Text \"Premium (monthly)\""))
        screen = app.run("back", "tap Bubble level")
        assertTrue(screen, screen.contains("Text \"Waiting for the sensor\""))
        // Refusing the camera permission takes one back to leave the refusal and another to reach
        // home.
        app.run("back", "tap Laser level", "tap Don't allow", "back", "back", "tap App info")
        assertTrue(app.screen(), app.screen().contains("Text \"About the app\""))
        app.run("tap Back")

        val options = app.events("select_home_option")
        // The variants come in tap order, one event per option.
        assertEquals(listOf("premium_upgrade", "bubble_level", "laser_level", "app_info"), options.map { it["variant"] })
        // The parameter is compared by its string form, so both a boolean and a text false pass.
        assertTrue(options.all { it["premium_user"].toString() == "false" })
        // Back on home closes the app, and the run returns only that note.
        assertEquals("(the app has closed)\n", app.run("back"))
    }
}
