package app.services

import android.content.Context
import android.net.ConnectivityManager
import app.storage.TrackerStorage
import com.alreno.dalledor.Constants
import com.tenjin.android.TenjinSDK

/** Reports subscriptions to the Tenjin attribution service: each change of state once, and each purchase. */
class TenjinTracker(private val context: Context, private val storage: TrackerStorage) {
    /** The Tenjin SDK; the activity connects it when it resumes. */
    @JvmField
    val a: TenjinSDK = TenjinSDK.getInstance(context, Constants.TENJIN_API_KEY)

    /** Whether the device is online, so that a report can reach the service. */
    @Suppress("DEPRECATION")
    val hasConnection: Boolean
        get() = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    fun sendRaw(
        productId: String?,
        revenue: Double,
        currencyCode: String?,
        purchaseEventString: String?,
        isSubscribed: Boolean,
        autoRenewEnabled: Boolean,
    ) {
        // For example, "true/false" is a subscription that is active but will not renew.
        val state = "$isSubscribed/$autoRenewEnabled"
        // Only a change against the stored pair is sent. Repeated calls with one state send a
        // single event, even across restarts, since the pair is kept in preferences.
        if (storage.lastReported != state) {
            storage.lastReported = state
            // An active subscription with auto-renew off is reported as cancelled.
            a.eventWithName(if (isSubscribed) (if (autoRenewEnabled) "subscription_active" else "subscription_cancelled") else "subscription_none")
        }
        // A purchase is reported each time, whether or not the state was reported before it.
        if (productId != null && purchaseEventString != null) a.transaction(productId, currencyCode, 1, revenue)
    }

    override fun toString() = "TenjinTracker(connected=$hasConnection)"
}
