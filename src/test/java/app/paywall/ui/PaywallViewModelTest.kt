package app.paywall.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import app.billing.BillingState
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import products.Product

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(context)
    private val billingStateRepository = BillingStateRepository()
    private val tenjinTracker = TenjinTracker(context, TrackerStorage(context))

    @Before
    fun configurePurchases() {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
    }

    /** As UseCaseModuleProvider builds it. */
    private fun viewModel(client: PurchaseClient = PurchaseClient(context)) =
        PaywallViewModel(client, tenjinTracker, billingStateRepository, PaywallEventLogger(analytics))

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun offeringPackagesBecomeProductRowsWithFormattedPricesAndPeriods() {
        val vm = viewModel()
        assertEquals(LoadStatus.Loading, vm.currentState().status)
        vm.load("app_start")
        idleMain()
        val state = vm.currentState()
        assertEquals(LoadStatus.Loaded, state.status)
        assertEquals(
            listOf(
                Product("premium_weekly", "Premium (weekly)", "All tools, billed every week", "1.99 USD / week"),
                Product("premium_monthly", "Premium (monthly)", "All tools, billed every month", "4.99 USD / month"),
                Product("premium_yearly", "Premium (yearly)", "All tools, billed every year", "29.99 USD / year"),
            ),
            state.products,
        )
        assertEquals("1.99 USD / week", state.price)
        assertEquals("All tools, billed every week", state.description)
        assertFalse(state.isError)
    }

    @Test
    fun purchaseEndsUnpaidAndLeavesTheUserFreeUntilTheStoreAnswersPaid() {
        val vm = viewModel()
        vm.load("home_free")
        idleMain()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var finished = 0
        val effect = CoroutineScope(Dispatchers.Main).launch { PaywallEventsEffect(vm.events, activity, { finished++ }, null)(this) }
        vm.onBillingButtonClick()
        idleMain()
        assertTrue(analytics.events.none { it.name == "product_purchase" })

        vm.selectedPackage = vm.offering!!.availablePackages[1]
        vm.onBillingButtonClick()
        idleMain()
        val purchase = analytics.events.last()
        assertEquals("product_purchase", purchase.name)
        assertEquals("premium_monthly", purchase.params!!.getString("id"))
        assertEquals("P1M", purchase.params!!.getString("period"))
        assertTrue(vm.currentState().isError)
        assertNull(billingStateRepository.billingState.value)
        assertEquals(0, finished)

        Purchases.setTestPaid(true)
        vm.onBillingButtonClick()
        idleMain()
        assertEquals(BillingState("premium_monthly", isSubscribed = true, renewStatus = true), billingStateRepository.billingState.value)
        assertEquals(1, finished)
        assertEquals("transaction(premium_monthly, USD, 1, 4.99)", tenjinTracker.a.calls.last())
        effect.cancel()
    }

    @Test
    fun afterALoadErrorRetryLoadsAgain() {
        var failing = true
        val client = object : PurchaseClient(context) {
            override suspend fun loadOffering(placement: String): Offering? =
                if (failing) throw PurchasesException(PurchasesError(PurchasesErrorCode.UnknownError)) else super.loadOffering(placement)
        }
        val vm = viewModel(client)
        vm.load("about_app")
        idleMain()
        assertEquals(LoadStatus.Error, vm.currentState().status)
        assertTrue(vm.currentState().isError)

        failing = false
        vm.onRetryLoading()
        idleMain()
        assertEquals(LoadStatus.Loaded, vm.currentState().status)
        assertFalse(vm.currentState().isError)
        assertEquals(3, vm.currentState().products!!.size)
    }
}
