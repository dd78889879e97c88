/*
 * Follows a new user through onboarding: two pages, a review request, the weekly paywall, and a
 * restart that skips the pages.
 */
package app.e2e

import app.start.AppDriver
import com.google.android.play.core.review.ReviewManagerFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun twoPagesThenTheReviewRequestAndThePaywallAndTheOnboardingStaysDone() {
        val app = AppDriver().start()
        // ReviewManagerFactory.calls may already hold entries before this test acts, so only the
        // calls after this count are compared.
        val reviews = ReviewManagerFactory.calls.size
        var screen = app.run("tap Continue")
        assertTrue(screen, screen.contains("Text \"Line Things Up With The Laser Level\"") && screen.contains("Text \"2 / 2\""))

        screen = app.run("tap Skip", "tap Continue")
        // The second page has no Skip, so the tap leaves a note and the following Continue
        // finishes onboarding.
        assertTrue(app.notes.contains("(nothing to tap with the text \"Skip\")"))
        assertTrue(screen, screen.contains("Text \"Premium (weekly)\""))
        assertEquals(listOf("requestReviewFlow", "launchReviewFlow"), ReviewManagerFactory.calls.drop(reviews))
        // Only the step from page one is logged, with value 1.
        assertEquals(listOf("1"), app.events("onboarding_next_step").map { it["value"].toString() })
        assertEquals(1, app.events("onboarding_complete").size)

        // Starting again with the same driver opens the paywall directly, so completed onboarding
        // is kept across starts.
        screen = app.start().screen()
        assertTrue(screen, screen.contains("Text \"Premium (weekly)\"") && !screen.contains("1 / 2"))
    }
}
