package app.paywall.ui

import ads.AdController
import ads.AdsViewModel
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scaffold.ScreenScaffold

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaywallScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private var failing = false

    @Before
    fun configurePurchases() {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
    }

    /** As UseCaseModuleProvider id 8 builds it, with a purchases client that fails while [failing]. */
    private fun viewModel() = PaywallViewModel(
        object : PurchaseClient(context) {
            override suspend fun loadOffering(placement: String): Offering? =
                if (failing) throw PurchasesException(PurchasesError(PurchasesErrorCode.UnknownError)) else super.loadOffering(placement)
        },
        TenjinTracker(context, TrackerStorage(context)),
        BillingStateRepository(),
        PaywallEventLogger(FirebaseAnalytics.getInstance(context)),
    )

    private fun show(vm: PaywallViewModel): ComposeView {
        val ads = AdsViewModel()
        val body = PaywallBodyContent(false, AdController(activity, ads, ads, "ad-unit"), {}, vm)
        activity.setContent { ScreenScaffold(vm, "home_free", body, currentComposer, 0) }
        return host()
    }

    private fun host(): ComposeView {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
    }

    @Test
    fun loadedProductsShowAsRowsWithTheirPricesAndATapSelectsOne() {
        val vm = viewModel()
        val screen = show(vm).screen()
        for (price in listOf("1.99 USD / week", "4.99 USD / month", "29.99 USD / year")) {
            assertTrue(screen, screen.contains("Text \"$price\""))
        }
        assertTrue(screen.contains("Text \"Go Premium\nUnlock every tool\""))

        assertTrue(host().click("Premium (monthly)"))
        assertEquals("premium_monthly", vm.currentState().selectedProductId)
        assertEquals("premium_monthly", vm.selectedPackage!!.product.id)
        val selected = host().root!!.all().filter { node -> node.drawings.any { it.contains("#FFFFF3D6") } }.toList()
        assertEquals(1, selected.size)
        assertTrue(selected[0].all().any { it.text == "Premium (monthly)" })
    }

    @Test
    fun retryAfterAnErrorLoadsTheProducts() {
        failing = true
        val vm = viewModel()
        val screen = show(vm).screen()
        assertTrue(screen, screen.contains("Text \"Something went wrong\""))
        assertTrue(screen.contains("Text \"Go Premium\nPlease try again\""))

        failing = false
        assertTrue(host().click("Try again"))
        val loaded = host().screen()
        assertEquals(LoadStatus.Loaded, vm.currentState().status)
        assertTrue(loaded, loaded.contains("Text \"29.99 USD / year\""))
    }
}
