/*
 * Stand-in for Google measurement's AppMeasurementSdk client (zzdf, here l0) and the tasks it
 * runs: Z_2 (setUserId), Y_2 (register an event listener), i0_2 (the listener's binder proxy).
 * No measurement service is bound on this host, so [l0.i] stays null and tasks run on the caller.
 */
package com.google.android.gms.internal.measurement

import android.os.RemoteException
import android.util.Pair
import events.MeasurementEventListener

/** The remote measurement service as the client calls it. */
interface MeasurementApi {
    @Throws(RemoteException::class)
    fun registerOnMeasurementEventListener(listener: i0_2)
}

class l0 {
    /** Log tag. */
    @JvmField
    val a: String = "FA"

    /** Registered listeners, each paired with its proxy. */
    @JvmField
    val e: MutableList<Pair<MeasurementEventListener, i0_2>> = ArrayList()

    /** The bound measurement service; none on this host. */
    @JvmField
    val i: MeasurementApi? = null

    /** The user id the setUserId task stored. */
    @JvmField
    @Volatile
    var userId: String? = null

    /** Runs a client task. */
    fun b(task: Runnable) {
        task.run()
    }
}

/** The proxy that carries a listener to the measurement service. */
class i0_2(@JvmField val listener: MeasurementEventListener)

/** The client's setUserId task (kind 0). */
class Z_2(private val client: l0, private val userId: String?, kind: Int) : Runnable {
    override fun run() {
        client.userId = userId
    }
}

/** The client's listener registration task (kind 3), retried against the service. */
class Y_2(private val client: l0, private val registration: i0_2, kind: Int) : Runnable {
    override fun run() {
        client.i?.registerOnMeasurementEventListener(registration)
    }
}
