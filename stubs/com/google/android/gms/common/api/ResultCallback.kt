/* Stand-in for GMS's ResultCallback: hears the result of a pending call. */
package com.google.android.gms.common.api

fun interface ResultCallback {
    fun onResult(result: Any?)
}
