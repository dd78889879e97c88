package app.home

import android.app.Application
import android.content.Context
import android.os.Looper
import app.billing.BillingState
import app.billing.BillingStateRepository
import app.main.MainViewModel
import app.purchase.PurchaseStateViewModel
import app.purchaseevents.PurchaseEventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(context)

    @Test
    fun theHomeOptionEventCarriesThePremiumFlagAndTheOption() {
        val billing = BillingStateRepository()
        // As UseCaseModuleProvider ids 0 and 3 build them.
        val main = MainViewModel(HomeOptionAnalytics(analytics))
        val purchaseState = PurchaseStateViewModel(billing, PurchaseEventLogger(analytics))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(purchaseState.state.value.isPremium)

        billing.update(BillingState("premium_monthly", isSubscribed = true, renewStatus = true))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(purchaseState.state.value.isPremium)
        main.mainEventLogger.logHomeOption(purchaseState.state.value.isPremium, HomeOption.LASER_LEVEL)

        assertEquals(listOf("home_free", "home_premium"), analytics.events.filter { it.name == "screen_show" }.map { it.params!!.getString("variant") })
        val option = analytics.events.last()
        assertEquals("select_home_option", option.name)
        assertEquals("true", option.params!!.getString("premium_user"))
        assertEquals("laser_level", option.params!!.getString("variant"))
    }
}
