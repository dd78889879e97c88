/*
 * Passes info and warning messages with their tag to android.util.Log.
 */
package com.alreno.dalledor

import android.util.Log

object AppLogger {
    fun logI(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun logW(tag: String, message: String) {
        Log.w(tag, message)
    }
}
