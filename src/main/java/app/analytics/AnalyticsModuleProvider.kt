/*
 * Builds one dependency per call, chosen by providerId: ids 0 to 14 each map to a single type,
 * ranging from storage and repositories to billing objects and event loggers. The dependencies of
 * each object come from the providers held by module. Ids 2, 6, 7, 11, 13 and 14 wrap whatever
 * firebaseAnalyticsProvider yields, and id 12 also pulls from the TrackerStorage provider. An id
 * outside 0 to 14 throws AssertionError carrying that id.
 */
package app.analytics

import android.content.Context

import app.aboutevents.AboutEventLogger
import app.billing.BillingManager
import app.billing.BillingStateRepository
import app.inject.ValueProvider
import app.home.HomeOptionAnalytics
import app.onboardingevents.OnboardingEventLogger
import app.paywallevents.PaywallEventLogger
import app.purchaseevents.PurchaseEventLogger
import app.repository.PreferencesRepository
import app.repository.SaveImageRepository
import app.repository.SettingsRepository
import app.services.TenjinTracker
import app.settingsevents.SettingsEventLogger
import app.storage.TrackerStorage

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsModuleProvider(
    val module: DisplayConfig,
    val providerId: Int,
) : ValueProvider {
    /**
     * Each call runs the constructor for the chosen id again. Whether instances are shared depends
     * on how the module's providers behave, not on this method.
     */
    override fun get(): Any {
        val module = module
        return when (providerId) {
            0 -> TrackerStorage(module.contextProvider.get() as Context)
            // Ids 1, 3 and 5 read the context straight from contextModule rather than from
            // contextProvider. When that context is null they throw NullPointerException instead
            // of passing null on.
            1 -> module.contextModule.context as Context?
                ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            2 -> HomeOptionAnalytics(module.firebaseAnalyticsProvider.get() as FirebaseAnalytics)
            3 -> {
                val context = module.contextModule.context as Context?
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                FirebaseAnalytics.getInstance(context)
            }
            4 -> BillingStateRepository()
            // BillingManager gets its BillingStateRepository from the provider, so it shares a
            // repository with id 4 only if that provider returns the same one each time.
            5 -> {
                val context = module.contextModule.context as Context?
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                BillingManager(
                    context,
                    module.billingStateRepositoryProvider.get() as BillingStateRepository,
                )
            }
            6 -> AboutEventLogger(module.firebaseAnalyticsProvider.get() as FirebaseAnalytics)
            7 -> PurchaseEventLogger(module.firebaseAnalyticsProvider.get() as FirebaseAnalytics)
            8 -> SaveImageRepository(module.contextProvider.get() as Context)
            9 -> PreferencesRepository(module.contextProvider.get() as Context)
            10 -> SettingsRepository(module.contextProvider.get() as Context)
            11 -> SettingsEventLogger(module.firebaseAnalyticsProvider.get() as FirebaseAnalytics)
            12 -> TenjinTracker(
                module.contextProvider.get() as Context,
                module.trackerStorageProvider.get() as TrackerStorage,
            )
            13 -> OnboardingEventLogger(module.firebaseAnalyticsProvider.get() as FirebaseAnalytics)
            14 -> PaywallEventLogger(module.firebaseAnalyticsProvider.get() as FirebaseAnalytics)
            else -> throw AssertionError(providerId)
        }
    }
}
