package app.e2e

import app.start.AppDriver
import com.alreno.dalledor.Constants
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import com.tenjin.android.TenjinSDK

/** The parameters of each event named [name] the app logged, in order. */
fun AppDriver.events(name: String): List<Map<String, Any?>> =
    FirebaseAnalytics.getInstance(application).events.filter { it.name == name }
        .map { event -> event.params?.let { params -> params.keySet().associateWith { params.get(it) } } ?: emptyMap() }

/** The calls the app made to the Tenjin SDK. */
fun AppDriver.tenjinCalls(): List<String> = TenjinSDK.getInstance(application, Constants.TENJIN_API_KEY).calls

/** A new user's way home: the two onboarding pages, then the start paywall closed. */
fun AppDriver.toHome(): String = run("tap Continue", "tap Continue", "tap Close")

/** In an open paywall: the store answers paid (the test's own call) and the user buys the monthly plan. */
fun AppDriver.buyPremium(): String {
    // Set before the taps so the purchase goes through; unpaid, the paywall asks to try again.
    Purchases.setTestPaid(true)
    // Continue confirms the plan picked on the paywall.
    return run("tap Premium (monthly)", "tap Continue")
}
