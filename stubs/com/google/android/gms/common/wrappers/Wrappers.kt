/* Stand-in for GMS base's com.google.android.gms.common.wrappers Wrappers and PackageManagerWrapper. */
package com.google.android.gms.common.wrappers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object Wrappers {
    /**
     * Builds a new wrapper on each call, unlike GMS, which caches a single wrapper.
     */
    @JvmStatic
    fun packageManager(context: Context): PackageManagerWrapper = PackageManagerWrapper(context.applicationContext ?: context)
}

class PackageManagerWrapper(@JvmField val context: Context) {
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(packageName: String, flags: Int): PackageInfo = context.packageManager.getPackageInfo(packageName, flags)
}
