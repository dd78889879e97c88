package app.paywall.ui

import android.app.Application
import android.content.Context
import android.os.Looper
import app.billing.BillingStateRepository
import app.navigation.DeferredAction
import app.paywalldata.PurchaseClient
import app.paywallevents.PaywallEventLogger
import app.services.TenjinTracker
import app.storage.TrackerStorage
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Waits here until DeferredAction builds (after the view-model issues merge); then it joins PaywallViewModelTest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallSelectionTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(context)

    @Test
    fun selectingAProductRowUpdatesTheStateAndLogsProductSelection() {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        val vm = PaywallViewModel(
            PurchaseClient(context), TenjinTracker(context, TrackerStorage(context)), BillingStateRepository(), PaywallEventLogger(analytics),
        )
        vm.load("app_start")
        shadowOf(Looper.getMainLooper()).idle()

        DeferredAction(6, vm, vm.currentState().products!![1]).invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val state = vm.currentState()
        assertEquals("premium_monthly", state.selectedProductId)
        assertEquals("premium_monthly", vm.selectedPackage!!.product.id)
        assertEquals("1.99 USD / week", state.price)
        val event = analytics.events.last()
        assertEquals("product_selection", event.name)
        assertEquals("premium_monthly", event.params!!.getString("id"))
        assertEquals("P1M", event.params!!.getString("period"))
    }
}
