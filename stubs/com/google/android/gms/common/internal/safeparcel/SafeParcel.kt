/*
 * Stand-in for GMS base's SafeParcelable support (com.google.android.gms.common.internal.safeparcel):
 * AbstractSafeParcelable, SafeParcelWriter and SafeParcelReader, writing and reading the SafeParcel
 * format. An object is a header (0xFFFF0000 | 20293, then its length) and a list of fields; each
 * field starts with an int holding (length << 16) | id, or 0xFFFF0000 | id followed by the length.
 */
package com.google.android.gms.common.internal.safeparcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

abstract class AbstractSafeParcelable : Parcelable {
    override fun describeContents(): Int = 0
}

object SafeParcelWriter {
    const val OBJECT_HEADER = 20293

    private fun writeHeader(parcel: Parcel, id: Int, size: Int) {
        if (size >= 0xFFFF) {
            parcel.writeInt(-0x10000 or id)
            parcel.writeInt(size)
        } else {
            parcel.writeInt((size shl 16) or id)
        }
    }

    /** Writes a header whose length is patched in by [finishVariableData]; returns where the data starts. */
    private fun beginVariableData(parcel: Parcel, id: Int): Int {
        parcel.writeInt(-0x10000 or id)
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    private fun finishVariableData(parcel: Parcel, start: Int) {
        val end = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    @JvmStatic
    fun beginObjectHeader(parcel: Parcel): Int = beginVariableData(parcel, OBJECT_HEADER)

    @JvmStatic
    fun finishObjectHeader(parcel: Parcel, start: Int) = finishVariableData(parcel, start)

    @JvmStatic
    fun writeBoolean(parcel: Parcel, id: Int, value: Boolean) {
        writeHeader(parcel, id, 4)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeInt(parcel: Parcel, id: Int, value: Int) {
        writeHeader(parcel, id, 4)
        parcel.writeInt(value)
    }

    @JvmStatic
    fun writeLong(parcel: Parcel, id: Int, value: Long) {
        writeHeader(parcel, id, 8)
        parcel.writeLong(value)
    }

    @JvmStatic
    fun writeFloat(parcel: Parcel, id: Int, value: Float) {
        writeHeader(parcel, id, 4)
        parcel.writeFloat(value)
    }

    /** A null value is written as an empty field when [writeNull] is set, else left out. */
    @JvmStatic
    fun writeString(parcel: Parcel, id: Int, value: String?, writeNull: Boolean) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0)
            return
        }
        val start = beginVariableData(parcel, id)
        parcel.writeString(value)
        finishVariableData(parcel, start)
    }

    @JvmStatic
    fun writeBundle(parcel: Parcel, id: Int, value: Bundle?, writeNull: Boolean) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0)
            return
        }
        val start = beginVariableData(parcel, id)
        parcel.writeBundle(value)
        finishVariableData(parcel, start)
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable?, flags: Int, writeNull: Boolean) {
        if (value == null) {
            if (writeNull) writeHeader(parcel, id, 0)
            return
        }
        val start = beginVariableData(parcel, id)
        value.writeToParcel(parcel, flags)
        finishVariableData(parcel, start)
    }
}

object SafeParcelReader {
    @JvmStatic
    fun readHeader(parcel: Parcel): Int = parcel.readInt()

    @JvmStatic
    fun getFieldId(header: Int): Int = header and 0xFFFF

    @JvmStatic
    fun readSize(parcel: Parcel, header: Int): Int =
        if (header and -0x10000 != -0x10000) (header shr 16) and 0xFFFF else parcel.readInt()

    /** Reads the object header and returns the position where the object ends. */
    @JvmStatic
    fun validateObjectHeader(parcel: Parcel): Int {
        // Both checks below throw IllegalArgumentException, unlike GMS, whose reader throws its
        // own SafeParcelReader.ParseException, a RuntimeException subclass.
        val header = readHeader(parcel)
        val size = readSize(parcel, header)
        val start = parcel.dataPosition()
        if (getFieldId(header) != SafeParcelWriter.OBJECT_HEADER) {
            throw IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header))
        }
        val end = start + size
        if (end < start || end > parcel.dataSize()) throw IllegalArgumentException("Size read is invalid start=$start end=$end")
        return end
    }

    private fun checkSize(parcel: Parcel, header: Int, expected: Int) {
        val size = readSize(parcel, header)
        // A size mismatch throws IllegalArgumentException in this stub, where GMS throws
        // SafeParcelReader.ParseException.
        if (size != expected) {
            throw IllegalArgumentException("Expected size $expected got $size (0x" + Integer.toHexString(size) + ")")
        }
    }

    @JvmStatic
    fun readBoolean(parcel: Parcel, header: Int): Boolean {
        checkSize(parcel, header, 4)
        return parcel.readInt() != 0
    }

    @JvmStatic
    fun readInt(parcel: Parcel, header: Int): Int {
        checkSize(parcel, header, 4)
        return parcel.readInt()
    }

    @JvmStatic
    fun readFloat(parcel: Parcel, header: Int): Float {
        checkSize(parcel, header, 4)
        return parcel.readFloat()
    }

    @JvmStatic
    fun createString(parcel: Parcel, header: Int): String? {
        val size = readSize(parcel, header)
        if (size == 0) return null
        val start = parcel.dataPosition()
        val value = parcel.readString()
        parcel.setDataPosition(start + size)
        return value
    }

    @JvmStatic
    fun skipUnknownField(parcel: Parcel, header: Int) {
        val size = readSize(parcel, header)
        parcel.setDataPosition(parcel.dataPosition() + size)
    }

    @JvmStatic
    fun ensureAtEnd(parcel: Parcel, end: Int) {
        // Ending anywhere but at end throws IllegalArgumentException in this stub, where GMS
        // throws SafeParcelReader.ParseException.
        if (parcel.dataPosition() != end) throw IllegalArgumentException("Overread allowed size end=$end")
    }
}
