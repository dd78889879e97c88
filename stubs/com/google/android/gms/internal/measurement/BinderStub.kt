/*
 * Stand-in for Google measurement's binder helpers: x is the Stub base (zzbn) that hands each
 * transaction to Y0, y_2 the parcel reader helper (zzbo).
 */
package com.google.android.gms.internal.measurement

import android.os.BadParcelableException
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

abstract class x(descriptor: String) : Binder(), IInterface {
    init {
        attachInterface(this, descriptor)
    }

    override fun asBinder(): IBinder = this

    /** Handles one transaction; false leaves the code unhandled. */
    abstract fun Y0(code: Int, data: Parcel, reply: Parcel?): Boolean

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(interfaceDescriptor!!)
        return Y0(code, data, reply)
    }
}

object y_2 {
    /** Fails when a transaction left bytes unread. */
    @JvmStatic
    fun b(parcel: Parcel) {
        val left = parcel.dataAvail()
        if (left > 0) throw BadParcelableException("Parcel data not fully consumed, unread size: $left")
    }
}
