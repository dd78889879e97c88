package app.screens

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import app.billing.BillingManager
import app.billing.BillingStateRepository
import app.repository.SettingsRepository
import app.settings.SettingsViewModel
import app.settingsevents.SettingsEventLogger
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
class LoadingScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aNewFreeUserIsSentToTheOnboardingOnly() {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        val billing = BillingStateRepository()
        // As UseCaseModuleProvider id 5 builds it.
        val vm = SettingsViewModel(BillingManager(context, billing), SettingsRepository(context), SettingsEventLogger(FirebaseAnalytics.getInstance(context)))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val exits = ArrayList<String>()
        activity.setContent { CameraScreen({ exits.add("home") }, { exits.add("paywall") }, { exits.add("onboarding") }, vm) }
        val host = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        assertTrue(host.screen().contains("Progress"))

        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (exits.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onboarding"), exits)
    }
}
