package heap.fold

import tasks.HintItem

/**
 * Binary min-heap of [HintItem]s. Each item keeps a reference to the heap
 * it is in and its current index there.
 */
open class BinaryHeap {

    @JvmField
    var items: Array<HintItem?>? = null
    /** Number of live items in the heap; the backing array may be larger
     *  than the active element count. */
    @Volatile private var _size = 0

    // ------ Mutating operations ------

    /**
     * Inserts [item] into the heap, doubling the backing array when it is full.
     * The item is given this heap and its index before it is sifted up.
     */
    fun add(item: HintItem) {
        // The heap reference is set before the item is stored, so it always points at the heap it
        // is in.
        item.attachHeap(this)
        if (items == null) items = arrayOfNulls(4)
        else if (_size >= items!!.size) {
            // Doubling keeps insertion amortised constant: 4, 8, 16 slots.
            items = items!!.copyOf(_size * 2)
        }
        items!![_size++] = item
        // The index is recorded before sifting; swap keeps it current while the item moves.
        item.heapIndex = _size - 1
        siftUp(_size - 1)
    }

    /**
     * Removes and returns the item at [index]. The last item takes its slot
     * and is sifted up or down to restore the heap order.
     */
    fun removeAt(index: Int): HintItem {
        val arr = items!!
        // Afterwards _size is the index of the last item, which fills the vacated slot.
        _size--
        if (index < _size) {
            swap(index, _size)
            val parent = (index - 1) / 2
            // The moved item is either smaller than its parent, so it rises, or it sinks; it never
            // needs both.
            if (index > 0 && arr[index]!! < arr[parent]!!) {
                swap(index, parent)
                siftUp(parent)
            } else {
                // Sink: restore min-heap invariant downward
                var current = index
                var child = current * 2 + 1
                while (child < _size) {
                    val r = child + 1
                    // Pick the smaller child so the one promoted stays no larger than its sibling.
                    if (r < _size && arr[r]!! < arr[child]!!) child = r
                    if (arr[current]!! > arr[child]!!) {
                        swap(current, child)
                        current = child
                    } else break
                    child = current * 2 + 1
                }
            }
        }
        // After the swap the removed item sits at the old last slot, just outside the live range.
        val item = arr[_size]!!
        // Detaching and setting index -1 marks the item as no longer in any heap.
        item.attachHeap(null)
        item.heapIndex = -1
        // Clearing the slot drops the heap's reference to the removed item.
        arr[_size] = null
        return item
    }

    // ------ Sift operations ------

    fun siftUp(index: Int) {
        var idx = index
        while (idx > 0) {
            val parent = (idx - 1) / 2
            if (items!![parent]!! > items!![idx]!!) {
                swap(idx, parent)
                idx = parent
            } else break
        }
    }

    fun swap(i: Int, j: Int) {
        val arr = items!!
        val tmp = arr[j]!!
        arr[j] = arr[i]!!
        arr[i] = tmp
        // Both items get their new indices so removeAt can find them by their stored index.
        arr[i]!!.heapIndex = i
        arr[j]!!.heapIndex = j
    }
}
