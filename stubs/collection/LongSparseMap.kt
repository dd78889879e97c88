/*
 * Stand-in for androidx.collection's LongSparseArray as Compose's pointer-event code reads it:
 * sorted [keys], parallel [values], [keyCount] live slots, removed values marked with
 * SparseMarkers.DELETED and compacted on a later insert when [garbage] is set.
 */
package collection

class LongSparseMap(capacity: Int) {
    @JvmField var keys = LongArray(capacity)
    @JvmField var values = arrayOfNulls<Any?>(capacity)
    @JvmField var keyCount = 0
    @JvmField var garbage = false

    /** The default capacity, 10; [marker] is always null. */
    constructor(marker: Nothing?) : this(10)

    fun put(key: Long, value: Any?) {
        var i = search(key)
        if (i >= 0) {
            values[i] = value
            return
        }
        i = i.inv()
        if (i < keyCount && values[i] === SparseMarkers.DELETED) {
            keys[i] = key
            values[i] = value
            return
        }
        if (garbage && keyCount >= keys.size) {
            compact()
            i = search(key).inv()
        }
        if (keyCount >= keys.size) {
            val size = maxOf(keyCount * 2, 4)
            keys = keys.copyOf(size)
            values = values.copyOf(size)
        }
        System.arraycopy(keys, i, keys, i + 1, keyCount - i)
        System.arraycopy(values, i, values, i + 1, keyCount - i)
        keys[i] = key
        values[i] = value
        keyCount++
    }

    private fun search(key: Long): Int = java.util.Arrays.binarySearch(keys, 0, keyCount, key)

    private fun compact() {
        var kept = 0
        for (i in 0 until keyCount) {
            if (values[i] !== SparseMarkers.DELETED) {
                keys[kept] = keys[i]
                values[kept] = values[i]
                kept++
            }
        }
        for (i in kept until keyCount) values[i] = null
        keyCount = kept
        garbage = false
    }
}

object SparseMarkers {
    /** The value of a removed slot. */
    @JvmField
    val DELETED = Any()
}
