package app.theme

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.billing.BillingManager
import app.billing.BillingStateRepository
import app.repository.SettingsRepository
import app.settings.SettingsViewModel
import app.settingsevents.SettingsEventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import theme.ThemeAction

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** Builds the view model as UseCaseModuleProvider id 5 does and runs what ActionDispatcher case 19 launches. */
    private fun destination(): Destination? {
        val billing = BillingStateRepository()
        val vm = SettingsViewModel(BillingManager(context, billing), SettingsRepository(context), SettingsEventLogger(FirebaseAnalytics.getInstance(context)))
        vm.viewModelScope.launch(block = ThemeAction(vm, null))
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.destination != null) return vm.destination
            Thread.sleep(10)
        }
        return vm.destination
    }

    @Test
    fun loadingGoesToTheOnboardingFirstThenToThePaywallForAFreeUser() {
        Purchases.configure(PurchasesConfiguration.Builder(context, "key").build())
        assertEquals(Destination.ONBOARDING, destination())
        runBlocking { SettingsRepository(context).setOnboardingCompleted() }
        assertEquals(Destination.PAYWALL, destination())
    }
}
