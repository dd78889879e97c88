/*
 * Stand-in for GMS base's client internals in com.google.android.gms.common.api.internal: the
 * connection callbacks zabz, the client zabe (GoogleApiClientImpl), zabi (the inner client's
 * callbacks) and b_2, the composite client whose state the callbacks in ObjectHolder update.
 */
package com.google.android.gms.common.api.internal

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

interface zabz {
    fun zaa(result: ConnectionResult)
    fun zab(bundle: Bundle?)
    fun zac(cause: Int, fromService: Boolean)
}

/** Keeps whether it is connected, as its callbacks report it. */
open class zabe : zabz {
    @JvmField
    var connected = false

    open fun isConnected(): Boolean = connected

    override fun zaa(result: ConnectionResult) {
        connected = result.isSuccess()
    }

    override fun zab(bundle: Bundle?) {
        connected = true
    }

    override fun zac(cause: Int, fromService: Boolean) {
        connected = false
    }
}

open class zabi {
    @JvmField
    var suspendedCause = -1

    open fun onConnectionSuspended(cause: Int) {
        suspendedCause = cause
    }
}

class b_2 {
    @JvmField
    val k0: Lock = ReentrantLock()

    /** The results of the two connections, null while pending. */
    @JvmField
    var i0: ConnectionResult? = null

    @JvmField
    var h0: ConnectionResult? = null

    /** Set while a suspension has been reported to [b0] and not yet to [Y]. */
    @JvmField
    var j0 = false

    lateinit var Y: zabe
    lateinit var b0: zabi

    companion object {
        /** Reports the connection result once one is known: connected on success, failed otherwise. */
        @JvmStatic
        fun d(client: b_2) {
            val result = client.i0 ?: return
            if (result.isSuccess()) client.Y.zab(null) else client.Y.zaa(result)
        }
    }
}
