package app.main

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import app.billing.BillingStateRepository
import app.home.HomeOptionAnalytics
import app.purchase.PurchaseStateViewModel
import app.purchaseevents.PurchaseEventLogger
import com.google.firebase.analytics.FirebaseAnalytics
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
class HomeScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(context)

    @Test
    fun aFreeUserSeesTheOptionsAndTheBannerAndAnOptionIsLoggedAndTaken() {
        // As UseCaseModuleProvider ids 0 and 3 build them.
        val main = MainViewModel(HomeOptionAnalytics(analytics))
        val home = PurchaseStateViewModel(BillingStateRepository(), PurchaseEventLogger(analytics))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val exits = ArrayList<String>()
        activity.setContent {
            MainScreen({ exits.add("bubble") }, { exits.add("laser") }, { exits.add("app_info") }, { exits.add("paywall") }, { exits.add("exit") }, main, home)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val screen = host.screen()
        for (text in listOf("\"Bubble level\" [clickable]", "\"Laser level\" [clickable]", "\"App info\" [clickable]", "\"Get Premium\"", "\"Banner ad (no fill)\"")) {
            assertTrue(screen, screen.contains(text))
        }

        assertTrue(host.click("Laser level"))
        assertEquals(listOf("laser"), exits)
        val event = analytics.events.last()
        assertEquals("select_home_option", event.name)
        assertEquals("laser_level", event.params!!.getString("variant"))
        assertEquals("false", event.params!!.getString("premium_user"))
    }
}
