/*
 * Stand-in for the Google Mobile Ads SDK's mediation listener internals: cb
 * (the remote mediation adapter listener), er (the native ad listener that forwards to it), em
 * (the reporter that AdapterCallbackTask kind 2 tells of a failed load) and Ut.
 */
package com.google.android.gms.internal.ads

import adevents.AdLoadError
import android.os.RemoteException
import com.google.ads.mediation.a_2
import logging.AdLog
import mediation.MediationListener

interface cb {
    /** Opened. */
    @Throws(RemoteException::class)
    fun m()

    /** Closed. */
    @Throws(RemoteException::class)
    fun c()

    /** Impression. */
    @Throws(RemoteException::class)
    fun h()

    /** Clicked. */
    @Throws(RemoteException::class)
    fun b()
}

class er : MediationListener {
    @JvmField
    var Y: cb? = null

    @JvmField
    var Z: a_2? = null

    @JvmField
    var b0: Ut? = null

    /** The last failed load reported. */
    @JvmField
    var lastError: AdLoadError? = null

    fun i(error: AdLoadError) {
        AdLog.debug("Adapter called onAdFailedToLoad with error. ErrorCode: " + error.code)
        lastError = error
    }
}

/** Keeps each failed load it is told of: the key and the error text. */
class em {
    @JvmField
    val failures = ArrayList<Pair<String, String>>()

    fun U3(message: String, key: String) {
        failures.add(key to message)
    }

    companion object {
        @JvmStatic
        fun T3(error: AdLoadError): String = "Error code: " + error.code + ", message: " + error.message
    }
}

class Ut
