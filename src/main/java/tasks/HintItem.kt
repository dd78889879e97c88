package tasks

import heap.fold.BinaryHeap

/** An item of a [BinaryHeap], ordered by [compareTo]; it knows the heap it is in and its index there. */
abstract class HintItem : Comparable<HintItem> {
    /**
     * Only attachHeap changes it.
     */
    var heap: BinaryHeap? = null
        private set

    /**
     * Starts at -1, before any heap has placed the item.
     */
    var heapIndex: Int = -1

    fun attachHeap(heap: BinaryHeap?) {
        this.heap = heap
    }
}
