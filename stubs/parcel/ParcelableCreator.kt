/*
 * Stand-in for the SafeParcelable creators of the GMS libraries; [kind] is the class it
 * creates: 3 reads an app.settings.RequestOptions back with SafeParcelReader. The other kinds
 * (14 ConditionalUserProperty, 15 ParcelableBundle) have no reader here yet.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import app.settings.RequestOptions
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

open class ParcelableCreator<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        3 -> readRequestOptions(parcel) as T
        else -> throw UnsupportedOperationException("No reader for creator kind $kind")
    }

    /**
     * For kinds other than 3 the array's element type is Object, while a generated GMS creator
     * returns an array of its own class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        3 -> arrayOfNulls<RequestOptions>(size) as Array<T?>
        else -> arrayOfNulls<Any>(size) as Array<T?>
    }

    private fun readRequestOptions(parcel: Parcel): RequestOptions {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        var allowCookies = false
        var allowHistory = false
        var tag: String? = null
        var showBanner = false
        var scale = 0f
        var maxRetries = 0
        var enabled = false
        var verbose = false
        var debugMode = false
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            when (SafeParcelReader.getFieldId(header)) {
                2 -> allowCookies = SafeParcelReader.readBoolean(parcel, header)
                3 -> allowHistory = SafeParcelReader.readBoolean(parcel, header)
                4 -> tag = SafeParcelReader.createString(parcel, header)
                5 -> showBanner = SafeParcelReader.readBoolean(parcel, header)
                6 -> scale = SafeParcelReader.readFloat(parcel, header)
                7 -> maxRetries = SafeParcelReader.readInt(parcel, header)
                8 -> enabled = SafeParcelReader.readBoolean(parcel, header)
                9 -> verbose = SafeParcelReader.readBoolean(parcel, header)
                10 -> debugMode = SafeParcelReader.readBoolean(parcel, header)
                else -> SafeParcelReader.skipUnknownField(parcel, header)
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        return RequestOptions(allowCookies, allowHistory, tag, showBanner, scale, maxRetries, enabled, verbose, debugMode)
    }
}
