/* Stand-in for a GMS SafeParcelable creator under the name ConditionalUserProperty uses: the one creator, parcel.ParcelableCreator. */
package creators

import parcel.ParcelableCreator

class IndexedCreator<T>(kind: Int) : ParcelableCreator<T>(kind)
