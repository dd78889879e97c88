/*
 * Walks the About screen end to end through AppDriver, which runs text commands and returns the
 * screen as text while recording notes and the intents it opened.
 */
package app.e2e

import app.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun theRowsOpenTheirPagesAndThePaywallAndBackGoesHome() {
        val app = AppDriver().start()
        app.toHome()
        // The "Contact us" tap finds nothing to tap, so it only leaves a note and the later
        // commands still run; four intents are opened in all.
        app.run("tap App info", "tap Rate us", "tap Privacy policy", "tap Terms of use", "tap Manage subscription", "tap Contact us")
        assertTrue(app.notes.contains("(nothing to tap with the text \"Contact us\")"))
        assertEquals(4, app.opened.size)
        // The assertion message lists each intent's data string, so a failure shows which row
        // opened what.
        assertTrue(app.opened.joinToString { it.dataString.toString() }, app.opened.all { it.action == "android.intent.action.VIEW" })

        var screen = app.run("tap Get Premium")
        assertTrue(screen, screen.contains("Text \"Premium (monthly)\""))
        screen = app.run("tap Close")
        assertTrue(screen, screen.contains("Text \"About the app\""))
        screen = app.run("tap Back")
        assertTrue(screen, screen.contains("Text \"Bubble Level\""))
        // Exactly one leave_about_app event is logged in the whole run, even though the screen was
        // also left for the paywall.
        assertEquals(1, app.events("leave_about_app").size)
    }
}
