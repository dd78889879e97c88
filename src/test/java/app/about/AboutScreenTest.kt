package app.about

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import app.aboutevents.AboutEventLogger
import app.billing.AboutViewModel
import app.billing.BillingManager
import app.billing.BillingStateRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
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
class AboutScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theRowsOpenTheirPagesAndPremiumOpensThePaywall() {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        val billing = BillingStateRepository()
        // As UseCaseModuleProvider id 1 builds it.
        val vm = AboutViewModel(billing, BillingManager(context, billing), AboutEventLogger(FirebaseAnalytics.getInstance(context)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val exits = ArrayList<String>()
        activity.setContent { AboutScreen({ exits.add("back") }, { exits.add("paywall") }, vm) }
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

        val opened = ArrayList<String>()
        for (row in listOf("Rate us", "Privacy policy", "Terms of use", "Manage subscription", "Get Premium")) {
            assertTrue(row, host.click(row))
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (shadowOf(activity).peekNextStartedActivity() != null || exits.isNotEmpty()) return@repeat
                Thread.sleep(10)
            }
            shadowOf(activity).nextStartedActivity?.let { opened.add(it.dataString!!) }
        }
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
        assertEquals(listOf("paywall"), exits)
    }
}
