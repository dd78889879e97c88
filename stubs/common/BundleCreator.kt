/* Stand-in for a GMS SafeParcelable creator under the name ParcelableBundle uses: the one creator, parcel.ParcelableCreator. */
package common

import parcel.ParcelableCreator

class BundleCreator<T>(kind: Int) : ParcelableCreator<T>(kind)
