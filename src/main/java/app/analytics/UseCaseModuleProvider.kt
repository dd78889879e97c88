/*
 * Creates view models on demand, one type for each providerId from 0 to 8, and wires each one with
 * repositories, billing objects and event loggers taken from the providers on module. Some
 * collaborators are built fresh inside the branch instead of coming from providers:
 * FeatureRepository over a FeatureDataSource, LevelEventLogger, VibrationHelper, SoundPlayer and
 * PurchaseClient. As a result, each view model created gets its own copies of these. A few
 * branches read the context through owner.module instead of module. An unknown id throws
 * AssertionError with the id.
 */
package app.analytics

import android.content.Context

import app.billing.AboutViewModel
import app.aboutevents.AboutEventLogger
import app.billing.BillingManager
import app.billing.BillingStateRepository
import app.navigation.BillingViewModel
import app.dalledor.DalleDorViewModel
import app.feature.FeatureRepository
import app.featuresource.FeatureDataSource
import app.inject.ValueProvider
import app.mivafen.MivaFenViewModel
import app.levelevents.LevelEventLogger
import app.main.MainViewModel
import app.home.HomeOptionAnalytics
import app.pager.OnboardingViewModel
import app.onboardingevents.OnboardingEventLogger
import app.paywall.ui.PaywallViewModel
import app.paywalldata.PurchaseClient
import app.paywallevents.PaywallEventLogger
import app.purchase.PurchaseStateViewModel
import app.purchaseevents.PurchaseEventLogger
import app.repository.PreferencesRepository
import app.repository.SaveImageRepository
import app.repository.SettingsRepository
import app.services.SoundPlayer
import app.services.TenjinTracker
import app.settingsevents.SettingsEventLogger
import app.theme.ThemeViewModel
import app.vibration.VibrationHelper

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * owner is read only for owner.module.contextProvider, in the branches for ids 4 and 8.
 */
class UseCaseModuleProvider(
    val module: DisplayConfig,
    val owner: ProviderOwner,
    val providerId: Int,
) : ValueProvider {
    /**
     * Each call constructs a new view model, so calling get twice for id 0 gives two MainViewModel
     * objects, each fed from mainEventLoggerProvider.
     */
    override fun get(): Any {
        val owner = owner
        val module = module
        return when (providerId) {
            0 -> MainViewModel(
                module.mainEventLoggerProvider.get() as HomeOptionAnalytics,
            )
            1 -> AboutViewModel(
                module.billingStateRepositoryProvider.get() as BillingStateRepository,
                module.billingManagerProvider.get() as BillingManager,
                module.aboutEventLoggerProvider.get() as AboutEventLogger,
            )
            // The context is fetched once and used only for the FeatureDataSource, while the
            // LevelEventLogger wraps whatever firebaseAnalyticsProvider returns.
            2 -> {
                val context = module.contextProvider.get() as Context
                DalleDorViewModel(
                    FeatureRepository(
                        FeatureDataSource(context),
                    ),
                    module.billingStateRepositoryProvider.get() as BillingStateRepository,
                    LevelEventLogger(module.firebaseAnalyticsProvider.get() as FirebaseAnalytics),
                )
            }
            3 -> PurchaseStateViewModel(
                module.billingStateRepositoryProvider.get() as BillingStateRepository,
                module.purchaseEventLoggerProvider.get() as PurchaseEventLogger,
            )
            // The billing, image and preferences repositories come from module's providers. The
            // feature repository, vibration helper, sound player and level logger are created here
            // for this view model alone.
            4 -> MivaFenViewModel(
                module.billingStateRepositoryProvider.get() as BillingStateRepository,
                module.saveImageRepositoryProvider.get() as SaveImageRepository,
                FeatureRepository(
                    FeatureDataSource(module.contextProvider.get() as Context),
                ),
                module.preferencesRepositoryProvider.get() as PreferencesRepository,
                VibrationHelper(
                    owner.module.contextProvider.get() as Context,
                ),
                SoundPlayer(
                    owner.module.contextProvider.get() as Context,
                    0,
                ),
                LevelEventLogger(module.firebaseAnalyticsProvider.get() as FirebaseAnalytics),
            )
            5 -> ThemeViewModel(
                module.billingManagerProvider.get() as BillingManager,
                module.settingsRepositoryProvider.get() as SettingsRepository,
                module.settingsEventLoggerProvider.get() as SettingsEventLogger,
            )
            6 -> BillingViewModel(
                module.billingStateRepositoryProvider.get() as BillingStateRepository,
                module.tenjinTrackerProvider.get() as TenjinTracker,
            )
            7 -> OnboardingViewModel(
                module.billingStateRepositoryProvider.get() as BillingStateRepository,
                module.settingsRepositoryProvider.get() as SettingsRepository,
                module.onboardingEventLoggerProvider.get() as OnboardingEventLogger,
            )
            // PurchaseClient is built per view model from the owner's context. TenjinTracker, the
            // billing repository and the paywall logger come from module's providers.
            8 -> PaywallViewModel(
                PurchaseClient(owner.module.contextProvider.get() as Context),
                module.tenjinTrackerProvider.get() as TenjinTracker,
                module.billingStateRepositoryProvider.get() as BillingStateRepository,
                module.paywallEventLoggerProvider.get() as PaywallEventLogger,
            )
            else -> throw AssertionError(providerId)
        }
    }
}
