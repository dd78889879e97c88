/*
 * Stand-in for the Google Mobile Ads SDK's future-callback internals, which
 * ObjectHolder implements and calls: Sw (FutureCallback: k on success, t on failure), RC/dj (the
 * sink those results are sent to), qo and Rx (the success and error messages), K3_2/L3/Yd (a
 * channel and its holder).
 */
package com.google.android.gms.internal.ads

import adload.LoadResult

interface Sw {
    fun k(value: Any?)
    fun t(t: Throwable)
}

/** Keeps the messages sent to it, in order. */
open class RC {
    @JvmField
    val messages = ArrayList<Any?>()

    fun l1(message: Any?) {
        messages.add(message)
    }
}

open class dj : RC()

class qo(@JvmField val kind: Int, @JvmField val result: LoadResult?)

class Rx(@JvmField val message: String?, @JvmField val code: Int)

interface K3_2 {
    fun m(channel: L3)
}

open class L3

class Yd {
    @JvmField
    var channel: L3? = null

    fun d(channel: L3) {
        this.channel = channel
    }
}
