package app.pager

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import app.billing.BillingStateRepository
import app.onboardingevents.OnboardingEventLogger
import app.repository.SettingsRepository
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun host(): ComposeView {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    }

    @Test
    fun continueShowsTheSecondPageThenAsksForAReviewAndFinishesFree() {
        ReviewManagerFactory.calls.clear()
        // As UseCaseModuleProvider id 7 builds it.
        val vm = OnboardingViewModel(BillingStateRepository(), SettingsRepository(context), OnboardingEventLogger(FirebaseAnalytics.getInstance(context)))
        var free = 0
        activity.setContent { OnboardingScreen(null, { free++ }, vm) }
        assertTrue(host().screen().contains("Text \"Measure Any Surface With The Bubble Level\""))
        assertTrue(host().screen().contains("Text \"1 / 2\""))

        assertTrue(host().click("Continue"))
        assertTrue(host().screen().contains("Text \"Line Things Up With The Laser Level\""))
        assertTrue(host().screen().contains("Text \"2 / 2\""))

        assertTrue(host().click("Continue"))
        repeat(100) {
            if (free == 0) {
                host()
                Thread.sleep(10)
            }
        }
        assertEquals(1, free)
        assertEquals(listOf("requestReviewFlow", "launchReviewFlow"), ReviewManagerFactory.calls)
        assertTrue(runBlocking { SettingsRepository(context).isOnboardingCompleted.first() })
    }
}
