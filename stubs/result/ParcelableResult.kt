/* Stand-in for androidx.activity's ActivityResult: a result code and its data, parcelable. */
package result

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

class ParcelableResult(@JvmField val resultCode: Int, @JvmField val data: Intent?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ParcelableResult> {
            override fun createFromParcel(source: Parcel) =
                ParcelableResult(source.readInt(), if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<ParcelableResult>(size)
        }
    }
}
