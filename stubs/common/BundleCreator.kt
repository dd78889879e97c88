/* Stand-in for ParcelableBundle's GMS SafeParcelable creator: the one creator, parcel.ParcelableCreator. */
package common

import parcel.ParcelableCreator

class BundleCreator<T>(kind: Int) : ParcelableCreator<T>(kind)
