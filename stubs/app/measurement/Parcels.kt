/*
 * Stand-ins for Google measurement's parcel types: an event (zzbh), a user property (zzpy), a
 * trigger URI (zzop) and the callback that receives trigger URIs.
 */
package app.measurement

import android.os.Parcel
import android.os.Parcelable

class EventParcel(@JvmField val name: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventParcel> {
            override fun createFromParcel(source: Parcel) = EventParcel(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<EventParcel>(size)
        }
    }
}

class UserPropertyParcel(@JvmField val name: String?, @JvmField val value: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserPropertyParcel> {
            override fun createFromParcel(source: Parcel) = UserPropertyParcel(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<UserPropertyParcel>(size)
        }
    }
}

data class TriggerUri(val uri: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(uri)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TriggerUri> {
            override fun createFromParcel(source: Parcel) = TriggerUri(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<TriggerUri>(size)
        }
    }
}

interface TriggerUrisCallback {
    fun onTriggerUris(list: List<*>)
}
