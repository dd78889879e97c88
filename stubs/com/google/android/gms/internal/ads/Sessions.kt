/*
 * Stand-in for the Google Mobile Ads SDK's internals that TaggedAdapter calls: Hw (a
 * banner ad request source), Qt (the JavaScript session service holder), As (an ad session), aC (a
 * logger), du (an overlay event) and jb (a log level of the measurement logger).
 */
package com.google.android.gms.internal.ads

import android.util.Log
import logging.AdLog

interface Hw {
    fun a_5(): Any?
}

class Qt(@JvmField val Y: Any?)

/** An open ad session; [a] finishes it. */
class As(@JvmField val id: String) {
    @JvmField
    var finished = false

    fun a() {
        finished = true
    }
}

object aC {
    @JvmStatic
    fun l(message: String, t: Throwable?) = AdLog.error(message, t)
}

class du(@JvmField val a: Int, @JvmField val b: String?)

/** Writes messages at one log [priority] under [tag]; an argument is written after its message. */
open class jb(@JvmField val priority: Int, @JvmField val tag: String = "FA") {
    fun e(message: String?) {
        Log.println(priority, tag, message.toString())
    }

    fun f(arg: Any?, message: String?) = e("$message: $arg")

    fun g(message: String?, arg1: Any?, arg2: Any?) = e("$message: $arg1, $arg2")

    fun h(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) = e("$message: $arg1, $arg2, $arg3")

    /** The same two, as the Java callers call them. */
    fun log(message: String?) = e(message)

    fun log(arg: Any?, message: String?) = f(arg, message)
}
