/*
 * Application class that sets up dependency injection, then starts Google Mobile Ads, tags
 * Firebase Analytics with a stored user id and configures RevenueCat purchases with the same id.
 * onCreate depends on initDependencies both to call the framework's onCreate and to fill
 * idRepository, so that call must come first; the later steps read that repository or the app
 * context. Ads start under two locks on the ads manager, and the actual initialize step runs
 * either on a background executor or on the calling thread.
 */
package com.alreno.dalledor

import com.google.android.gms.internal.ads.AdExecutors
import logging.AdLog

import android.app.Application
import android.os.RemoteException

import com.google.android.gms.internal.ads.R7
import com.google.android.gms.internal.ads.Rl
import com.google.android.gms.internal.ads.Ua
import com.google.android.gms.internal.ads.p8
import com.google.android.gms.internal.measurement.Z_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import dagger.hilt.android.internal.managers.ApplicationComponentManager

import dagger.hilt.internal.GeneratedComponentManager

import com.google.android.gms.internal.ads.InitializeRunnable

import app.analytics.DisplayConfig

import app.repository.UserIdRepository


import com.google.android.gms.internal.ads.MobileAdsInitializer
import com.google.android.gms.internal.ads.ClientSettings

class AlrenoBubbleApp : Application(), GeneratedComponentManager<Any> {

    /**
     * Builds the application-level Hilt component from a supplier bound to this app;
     * generatedComponent and initDependencies both read it through this holder.
     */
    @JvmField
    val componentHolder = ApplicationComponentManager(AppComponentSupplier(this))

    override fun generatedComponent(): Any = componentHolder.generatedComponent()


    override fun onCreate() {
        initDependencies()

        // 3.1) INIT GOOGLE MOBILE ADS (Admob)
        val adsManager = MobileAdsInitializer.getInstance()
        // Under lock a the start is claimed only when neither c nor d is set, and c is set at
        // once, so a later pass through this block gets false and skips everything below.
        val startInitialization = synchronized(adsManager.a) {
            if (adsManager.c || adsManager.d) {
                false
            } else {
                adsManager.c = true
                true
            }
        }
        if (startInitialization) {
            synchronized(adsManager.e) {
                try {
                    adsManager.b(this)
                    adsManager.f.z0(Rl(1, adsManager))
                    adsManager.f.q3(Ua())
                } catch (e: RemoteException) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e)
                }
                R7.a(this)
                // Choice of thread: background executor when both p8.a and the R7.Wa flag are on,
                // the single background thread when p8.b and the flag are on, otherwise synchronously here.
                if (p8.a.o() as Boolean && ClientSettings.instance.config.get(R7.Wa) as Boolean) {
                    AdLog.debug("Initializing on bg thread")
                    AdExecutors.threadPool.execute(InitializeRunnable(adsManager, this))
                } else if (p8.b.o() as Boolean) {
                    if (ClientSettings.instance.config.get(R7.Wa) as Boolean) {
                        AdExecutors.backgroundThread.execute(InitializeRunnable(adsManager, this))
                    } else {
                        AdLog.debug("Initializing on calling thread")
                        adsManager.a(this)
                    }
                } else {
                    AdLog.debug("Initializing on calling thread")
                    adsManager.a(this)
                }
            }
        }

        // 3.2) INIT FIREBASE ANALYTICS
        val userId = idRepository.userId()
        val measurement = FirebaseAnalytics.getInstance(this).a
        measurement.b(Z_2(measurement, userId, 0))

        // Initialise Revenue Cat:
        val PUBLIC_API_KEY = "REVENUECAT_PUBLIC_API_KEY"
        Purchases.logLevel = LogLevel.DEBUG
        Purchases.configure(
            PurchasesConfiguration.Builder(this, PUBLIC_API_KEY)
                .appUserID(userId)
                .build()
        )

        // Runs after configure, since the shared instance exists only once Purchases has been
        // configured.
        Purchases.sharedInstance.collectDeviceIdentifiers()
    }

    @JvmField
    var initialized = false

    /**
     * Set only by initDependencies; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idRepository: UserIdRepository

    fun initDependencies() {
        if (!initialized) {
            initialized = true

            idRepository = (componentHolder.generatedComponent() as DisplayConfig).userIdRepositoryProvider.get() as UserIdRepository
        }

        // Sits outside the guard, so every call of initDependencies reaches Application.onCreate.
        super.onCreate()
    }
}
