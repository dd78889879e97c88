package app.billing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.aboutevents.AboutEventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutViewModelTest {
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
    fun aboutActionsOpenTheirPagesOrThePaywall() {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        val billing = BillingStateRepository()
        // As UseCaseModuleProvider id 1 builds it.
        val vm = AboutViewModel(billing, BillingManager(context, billing), AboutEventLogger(analytics))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val routes = ArrayList<String>()
        vm.viewModelScope.launch { subscriptionActionCoroutine(vm.events, activity) { routes.add("paywall/about_app/false") } }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(vm.state.isPremium)

        val opened = ArrayList<String>()
        fun tap(emit: suspend () -> Unit) {
            vm.viewModelScope.launch { emit() }
            idleUntil { shadowOf(activity).peekNextStartedActivity() != null || routes.isNotEmpty() }
            shadowOf(activity).nextStartedActivity?.let { opened.add(it.dataString!!) }
        }
        tap { EmitSecondaryEventLambda(vm).invoke() }
        tap { EmitPrimaryEventLambda(vm).invoke() }
        tap { EmitQuaternaryEventLambda(vm).invoke() }
        tap { QueryPurchasesLambda(vm).invoke() }
        tap { EmitTertiaryEventLambda(vm).invoke() }
        val pkg = context.packageName
        assertEquals(
            listOf(
                "market://details?id=$pkg",
                "https://www.publisher.example/policy-new.html",
                "https://play.google.com/about/play-terms/index.html",
                "https://play.google.com/store/account/subscriptions?package=$pkg",
            ),
            opened,
        )
        assertEquals(listOf("paywall/about_app/false"), routes)

        vm.logLeaveAboutApp(true)
        assertEquals("leave_about_app", analytics.events.last().name)
        assertEquals("hardware_back", analytics.events.last().params!!.getString("source"))
    }
}
