/* Stand-in for GMS base's com.google.android.gms.common.util Clock, DefaultClock and Base64Utils. */
package com.google.android.gms.common.util

import android.os.SystemClock
import android.util.Base64

interface Clock {
    fun currentTimeMillis(): Long
    fun elapsedRealtime(): Long
}

/** The clock that reads the system clocks. */
class DefaultClock private constructor() : Clock {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()

    companion object {
        private val instance = DefaultClock()

        @JvmStatic
        fun getInstance(): Clock = instance
    }
}

object Base64Utils {
    @JvmStatic
    fun encode(bytes: ByteArray?): String? = if (bytes == null) null else Base64.encodeToString(bytes, Base64.DEFAULT)
}
