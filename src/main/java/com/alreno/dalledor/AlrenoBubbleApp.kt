package com.alreno.dalledor

import B3.c_2
import B3.l_2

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

import p.d_2

import app.analytics.DisplayConfig

import app.repository.UserIdRepository

import s3.p_2

import x3.C0_2
import x3.r_2

/**
 * Application root that exposes the component held in componentHolder through b(); it also sets up
 * ads, analytics and purchases once per process.
 */
class AlrenoBubbleApp : Application(), GeneratedComponentManager {

    @JvmField
    val componentHolder = ApplicationComponentManager(AppComponentSupplier(this))

    override fun b(): Any? = componentHolder.b()


    override fun onCreate() {
        // Must run first: it calls super.onCreate() and assigns idRepository, which the analytics
        // and purchases steps below read.
        initDependencies()

        // 3.1) INIT GOOGLE MOBILE ADS (Admob)
        val adsManager = C0_2.c()
        // Check-and-set under adsManager.a, so only one caller starts initialization; if c or d is
        // already true, the whole block is skipped.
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
                    l_2.j("MobileAdsSettingManager initialization failed", e)
                }
                R7.a(this)
                // Choice of thread: background executor when both p8.a and the R7.Wa flag are on,
                // executor c_2.b when p8.b and the flag are on, otherwise synchronously here.
                if (p8.a.o() as Boolean && r_2.d.c.a(R7.Wa) as Boolean) {
                    l_2.d("Initializing on bg thread")
                    c_2.a.execute(d_2(3, adsManager, this))
                } else if (p8.b.o() as Boolean) {
                    if (r_2.d.c.a(R7.Wa) as Boolean) {
                        c_2.b.execute(p_2(3, adsManager, this))
                    } else {
                        l_2.d("Initializing on calling thread")
                        adsManager.a(this)
                    }
                } else {
                    l_2.d("Initializing on calling thread")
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
        // Uses the same userId just given to analytics, so both services see one identity.
        Purchases.configure(
            PurchasesConfiguration.Builder(this, PUBLIC_API_KEY)
                .appUserID(userId)
                .build()
        )

        // Must follow configure(), since sharedInstance is only available after Purchases has been
        // configured.
        Purchases.sharedInstance.collectDeviceIdentifiers()
    }

    @JvmField
    var initialized = false

    lateinit var idRepository: UserIdRepository

    fun initDependencies() {
        // Guards only the repository lookup; super.onCreate() below still runs on every call.
        if (!initialized) {
            initialized = true

            idRepository = (componentHolder.b() as DisplayConfig).userIdRepositoryProvider.get() as UserIdRepository
        }

        super.onCreate()
    }
}
