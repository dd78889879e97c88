package app.theme

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.billing.BillingManager
import app.repository.SettingsRepository
import app.settingsevents.SettingsEventLogger

/** Where the loading screen goes on. */
enum class Destination { ONBOARDING, HOME, PAYWALL }

/**
 * The loading screen's view model. [theme.ThemeAction], which
 * the loading screen launches through ActionDispatcher case 19, connects billing and sets
 * [destination] once the onboarding flag and the first billing state are known.
 */
class ThemeViewModel(
    val billingManager: BillingManager,
    val settingsRepository: SettingsRepository,
    val settingsEventLogger: SettingsEventLogger,
) : ViewModel() {
    /** Null until the decision is made. */
    var destination: Destination? by mutableStateOf(null)
}
