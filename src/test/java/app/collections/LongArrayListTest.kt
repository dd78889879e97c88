/*
 * Tests LongArrayList. add skips a value already present, while append and addAll keep duplicates.
 * remove closes the gap it leaves, and reads past the size throw.
 */
package app.collections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LongArrayListTest {

    @Test
    fun addKeepsValuesUniqueAndRemoveShiftsTheTail() {
        // The capacity is 2, yet three distinct values are added, so the list grows past it. The
        // second add of 5 is skipped.
        val list = LongArrayList(2)
        list.add(5)
        list.add(7)
        list.add(5)
        list.add(9)
        assertEquals(3, list.size)
        assertTrue(7L in list)
        list.remove(5)
        assertEquals(listOf(7L, 9L), (0 until list.size).map { list[it] })
        assertFalse(5L in list)
    }

    @Test
    fun appendAndAddAllKeepDuplicates() {
        val list = LongArrayList()
        list.append(3)
        list.append(3)
        list.addAll(longArrayOf(3, 4))
        assertEquals(listOf(3L, 3L, 3L, 4L), (0 until list.size).map { list[it] })
        // A list with zero capacity still accepts an append.
        val empty = LongArrayList(0)
        empty.append(8)
        assertEquals(8L, empty[0])
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun getPastTheSizeThrows() {
        val list = LongArrayList(4)
        list.add(1)
        // After one add the size is 1, so index 1 is past the end even though the capacity is 4.
        list[1]
    }
}
