/* Stand-in for androidx.collection's ContainerHelpers.binarySearch. */
package search

object ArraySearch {
    /** The index of [value] among the first [size] sorted [array] items, or the bitwise inverse of where it would go. */
    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midValue = array[mid]
            when {
                midValue < value -> lo = mid + 1
                midValue > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }
}
