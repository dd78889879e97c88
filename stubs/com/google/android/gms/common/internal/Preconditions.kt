/* Stand-in for GMS base's com.google.android.gms.common.internal.Preconditions (the checks callers use). */
package com.google.android.gms.common.internal

import android.os.Looper
import android.text.TextUtils

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(reference: T?): T {
        if (reference == null) throw NullPointerException("null reference")
        return reference
    }

    @JvmStatic
    fun checkNotEmpty(string: String?): String {
        if (TextUtils.isEmpty(string)) throw IllegalArgumentException("Given String is empty or null")
        return string!!
    }

    /** Throws [IllegalStateException] with [errorMessage] when called off the main thread. */
    @JvmStatic
    fun checkMainThread(errorMessage: String) {
        if (Looper.getMainLooper() != Looper.myLooper()) throw IllegalStateException(errorMessage)
    }
}
