/*
 * Drives PaywallViewModel built with a real PurchaseClient, the Tenjin tracker, the billing
 * repository and a paywall event logger, with Purchases configured before each test. Each test
 * loads a placement and idles the main looper so the load completes, then acts. The billing button
 * with no product chosen logs no product_purchase event. A client whose loadOffering throws while
 * a flag is set shows Error, then Loaded with three products after a retry.
 */
package app.paywall.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import app.billing.BillingStateRepository
import app.paywalldata.PurchaseClient
import app.paywallevents.PaywallEventLogger
import app.services.TenjinTracker
import app.storage.TrackerStorage
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(context)
    private val billingStateRepository = BillingStateRepository()
    private val tenjinTracker = TenjinTracker(context, TrackerStorage(context))

    @Before
    fun configurePurchases() {
        // Runs before each test, ahead of any view model being built.
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
    }

    /** As UseCaseModuleProvider builds it. */
    private fun viewModel(client: PurchaseClient = PurchaseClient(context)) =
        PaywallViewModel(client, tenjinTracker, billingStateRepository, PaywallEventLogger(analytics))

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun withNoProductSelectedTheButtonBuysNothing() {
        val vm = viewModel()
        vm.load("home_free")
        idleMain()
        // Nothing was selected after the load, so the click must not start a purchase.
        vm.onBillingButtonClick()
        idleMain()
        assertTrue(analytics.events.none { it.name == "product_purchase" })
    }

    @Test
    fun afterALoadErrorRetryLoadsAgain() {
        var failing = true
        // Only loadOffering is overridden. The lambda reads failing by reference, so clearing the
        // flag later changes the same client's behaviour.
        val client = object : PurchaseClient(context) {
            override suspend fun loadOffering(placement: String): Offering? =
                if (failing) throw PurchasesException(PurchasesError(PurchasesErrorCode.UnknownError)) else super.loadOffering(placement)
        }
        val vm = viewModel(client)
        vm.load("about_app")
        idleMain()
        // isError agrees with the Error status.
        assertEquals(LoadStatus.Error, vm.currentState().status)
        assertTrue(vm.currentState().isError)

        failing = false
        // Retries without being given a placement again.
        vm.onRetryLoading()
        idleMain()
        assertEquals(LoadStatus.Loaded, vm.currentState().status)
        assertFalse(vm.currentState().isError)
        assertEquals(3, vm.currentState().products!!.size)
    }
}
