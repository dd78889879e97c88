package app.pager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.actions.OnboardingAction
import app.billing.BillingStateRepository
import app.onboardingevents.OnboardingEventLogger
import app.repository.SettingsRepository
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
class OnboardingViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(context)

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun continueMovesThroughTheTwoPagesThenCompletesWithTheFlagKept() {
        ReviewManagerFactory.calls.clear()
        // As UseCaseModuleProvider id 7 builds it.
        val vm = OnboardingViewModel(BillingStateRepository(), SettingsRepository(context), OnboardingEventLogger(analytics))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val routes = ArrayList<String>()
        vm.viewModelScope.launch { vm.launchCollect({ routes.add("paywall/app_start/true") }, { routes.add("home") }, OnboardingAction(activity)) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, vm.state.value.step)

        vm.onNextStep()
        assertEquals(1, vm.state.value.step)
        vm.onNextStep()
        assertEquals(1, vm.state.value.step)
        idleUntil { routes.isNotEmpty() }

        assertEquals(listOf("paywall/app_start/true"), routes)
        assertEquals(listOf("requestReviewFlow", "launchReviewFlow"), ReviewManagerFactory.calls)
        assertTrue(runBlocking { SettingsRepository(context).isOnboardingCompleted.first() })
        assertEquals(
            listOf("onboarding_start", "onboarding_next_step", "screen_show", "external_rate_request", "onboarding_complete"),
            analytics.events.map { it.name },
        )
        assertEquals(1L, analytics.events[1].params!!.getLong("value"))
    }
}
