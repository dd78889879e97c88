/* Stand-in for GMS base's com.google.android.gms.common.internal.zaj (GmsClientEventState's connection query). */
package com.google.android.gms.common.internal

interface zaj {
    fun isConnected(): Boolean
}
