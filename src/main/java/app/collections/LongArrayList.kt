/*
 * Stores longs in a growable LongArray whose first size slots hold the values. add skips a value
 * already present by scanning linearly through contains, while append and addAll write without
 * that check, so the method used to fill the list decides whether duplicates can occur. Growth
 * either doubles the array or jumps straight to the needed size, whichever is larger.
 */
package app.collections

/**
 * Growable list of primitive longs; slots from size onward are unused. The no-arg constructor
 * starts with room for 32.
 */
class LongArrayList {
    var size: Int = 0
    lateinit var elements: LongArray

    constructor(initialCapacity: Int) {
        elements = LongArray(initialCapacity)
    }

    constructor() : this(32)

    fun add(element: Long) {
        if (element in this) {
            return
        }
        ensureCapacity(size + 1)
        elements[size] = element
        size++
    }

    operator fun contains(element: Long): Boolean {
        for (i in 0 until size) {
            if (elements[i] == element) {
                return true
            }
        }
        return false
    }

    fun remove(element: Long) {
        for (i in 0 until size) {
            if (element == elements[i]) {
                // Shifts the tail left by one over the match. Only the first match is removed, and
                // a value that is not found leaves the list unchanged.
                for (j in i until size - 1) {
                    elements[j] = elements[j + 1]
                }
                size--
                return
            }
        }
    }

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size) {
            throw IndexOutOfBoundsException("Invalid index $index, size is $size")
        }
        return elements[index]
    }

    // Appends without the duplicate check done by add.
    fun append(element: Long) {
        ensureCapacity(size + 1)
        elements[size++] = element
    }

    private fun ensureCapacity(minCapacity: Int) {
        if (minCapacity > elements.size) {
            // With capacity 0 this gives max(0, 1) = 1; with capacity 32 and 33 needed it gives
            // 64.
            val newCapacity = maxOf(elements.size * 2, minCapacity)
            elements = elements.copyOf(newCapacity)
        }
    }

    fun addAll(elements: LongArray) {
        val elementsSize = elements.size
        val requiredSize = size + elementsSize
        if (requiredSize > this.elements.size) {
            this.elements = this.elements.copyOf(maxOf(this.elements.size * 2, requiredSize))
        }
        System.arraycopy(elements, 0, this.elements, size, elementsSize)
        size = requiredSize
    }
}
