/* Stand-in for ConditionalUserProperty's GMS SafeParcelable creator: the one creator, parcel.ParcelableCreator. */
package creators

import parcel.ParcelableCreator

class IndexedCreator<T>(kind: Int) : ParcelableCreator<T>(kind)
