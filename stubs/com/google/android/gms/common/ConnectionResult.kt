/* Stand-in for GMS base's com.google.android.gms.common.ConnectionResult. */
package com.google.android.gms.common

class ConnectionResult(@JvmField val statusCode: Int) {
    fun isSuccess(): Boolean = statusCode == 0

    companion object {
        @JvmField
        val RESULT_SUCCESS = ConnectionResult(0)
    }
}
