/*
 * Holds the app-wide bindings as value providers built on first use. Most wrap
 * AnalyticsModuleProvider, whose id picks the binding, in a SingletonProvider, so every get after
 * the first returns the same object; each activity-retained component it makes shares this one.
 */
package app.analytics

import android.content.Context
import app.inject.ValueProvider
import app.repository.UserIdRepository
import dagger.hilt.android.internal.managers.ActivityRetainedComponentEntryPoint
import dagger.hilt.internal.GeneratedComponent

/** The application context the components hand out. */
class ContextModule(@JvmField val context: Context)

/** Keeps the first value [source] gives: a singleton binding. */
private class SingletonProvider(private val source: ValueProvider) : ValueProvider {
    /**
     * Kotlin's default lazy is synchronized, so source.get runs once even when two threads ask at
     * the same time.
     */
    private val value by lazy { source.get() }

    override fun get(): Any = value
}

/**
 * The singleton component: one provider for each binding of AnalyticsModuleProvider, and one for
 * the user-id repository.
 */
class DisplayConfig(@JvmField val contextModule: ContextModule) : ActivityRetainedComponentEntryPoint, GeneratedComponent {
    private fun singleton(id: Int): ValueProvider = SingletonProvider(AnalyticsModuleProvider(this, id))

    @JvmField val trackerStorageProvider = singleton(0)
    /**
     * Not wrapped, so each get asks AnalyticsModuleProvider with id 1 anew.
     */
    @JvmField val contextProvider: ValueProvider = AnalyticsModuleProvider(this, 1)
    @JvmField val mainEventLoggerProvider = singleton(2)
    @JvmField val firebaseAnalyticsProvider = singleton(3)
    @JvmField val billingStateRepositoryProvider = singleton(4)
    @JvmField val billingManagerProvider = singleton(5)
    @JvmField val aboutEventLoggerProvider = singleton(6)
    @JvmField val purchaseEventLoggerProvider = singleton(7)
    @JvmField val saveImageRepositoryProvider = singleton(8)
    @JvmField val preferencesRepositoryProvider = singleton(9)
    @JvmField val settingsRepositoryProvider = singleton(10)
    @JvmField val settingsEventLoggerProvider = singleton(11)
    @JvmField val tenjinTrackerProvider = singleton(12)
    @JvmField val onboardingEventLoggerProvider = singleton(13)
    @JvmField val paywallEventLoggerProvider = singleton(14)

    @JvmField
    val userIdRepositoryProvider: ValueProvider = SingletonProvider(object : ValueProvider {
        override fun get(): Any = UserIdRepository(contextProvider.get() as Context)
    })

    /**
     * Each call makes a new ActivityRetainedComponent that shares this component.
     */
    override fun activityRetainedComponent(savedStateHandleHolder: Any): Any = ActivityRetainedComponent(this)
}
