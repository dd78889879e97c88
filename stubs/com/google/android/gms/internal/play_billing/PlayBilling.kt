/* Stand-in for Play Billing's internals under their R8 names: the response of a result intent, the warning log, a merged supplier. */
package com.google.android.gms.internal.play_billing

import android.content.Intent
import android.util.Log
import com.android.billingclient.api.BillingResult

object o0_2 {
    /**
     * The billing result an activity's result intent carries: ERROR (6) without an intent or
     * extras, OK (0) when the extras hold no "RESPONSE_CODE".
     */
    @JvmStatic
    fun d(tag: String, intent: Intent?): BillingResult {
        val extras = intent?.extras
        if (extras == null) {
            g(tag, if (intent == null) "Got null intent!" else "Unexpected null bundle received!")
            return BillingResult(6, "An internal error occurred.")
        }
        return BillingResult(extras.getInt("RESPONSE_CODE", 0), extras.getString("DEBUG_MESSAGE") ?: "")
    }

    @JvmStatic
    fun g(tag: String, message: String) {
        Log.w(tag, message)
    }
}

/** A merged no-argument supplier. */
interface g2_2 {
    fun b(): Any?
}
