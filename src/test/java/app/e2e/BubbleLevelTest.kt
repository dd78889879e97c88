/*
 * Walks the bubble level screen end to end: tilt commands feed accelerometer samples, the locking
 * control is held back for free users, and leaving logs measure_end.
 */
package app.e2e

import app.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BubbleLevelTest {
    @Test
    fun theAngleFollowsThePhoneAndTheLockIsPremium() {
        val app = AppDriver().start()
        app.toHome()
        var screen = app.run("tap Bubble level", "tilt 0 0 9.81")
        // A flat sample shows 0.0°, Flat and Level as consecutive texts, in that order.
        assertTrue(screen, screen.contains("Text \"0.0°\"\nText \"Flat\"\nText \"Level\""))
        screen = app.run("tilt 1 2", "tilt 2 9.6 0.5")
        // "tilt 1 2" gives only two numbers, so it is refused with a note and does not change the
        // reading.
        assertTrue(app.notes.contains("(tilt needs three numbers: X Y Z)"))
        // Worked: atan(2 / 9.6) ≈ 11.77°, shown as -11.8° for an upright phone.
        assertTrue(screen, screen.contains("Text \"-11.8°\"\nText \"Upright\"\nText \"Not level\""))

        screen = app.run("tap Lock")
        // For a free user, the Lock tap opens the premium prompt instead of locking.
        assertTrue(screen, screen.contains("Text \"Go Premium\nUnlock every tool\""))
        app.buyPremium()
        screen = app.run("tilt 0 0 9.81", "tap Lock", "tilt 0.5 0 9.8")
        // After the purchase, a flat lock followed by X = 0.5 reads atan(0.5 / 9.8) ≈ 2.92°, shown
        // as -2.9°, and the button now reads Unlock.
        assertTrue(screen, screen.contains("Text \"-2.9°\"") && screen.contains("Text \"Unlock\""))

        app.run("back")
        // Exactly one measure_end is logged, with status hardware_back and variant bubble_level.
        assertEquals(listOf(mapOf("status" to "hardware_back", "variant" to "bubble_level")), app.events("measure_end"))
    }
}
