/*
 * Checks BinaryHeap's ordering and slot bookkeeping with a HintItem subclass ordered by an Int
 * key, and three BinaryFold functions applied to coroutine contexts.
 */
package heap.fold

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import tasks.HintItem

class HeapAndFoldTest {

    private class Task(val key: Int) : HintItem() {
        override fun compareTo(other: HintItem): Int = key.compareTo((other as Task).key)
    }

    @Test
    fun removingTheRootGivesTheItemsInOrderAndDetachesThem() {
        val heap = BinaryHeap()
        val tasks = listOf(5, 3, 8, 1, 9, 2).map { Task(it) }
        tasks.forEach { heap.add(it) }
        // Once all items are added, each item's heapIndex is the slot that holds it in items.
        tasks.forEach { assertSame(it, heap.items!![it.heapIndex]) }
        // Taking index 0 six times yields the keys in ascending order, so the root is always the
        // smallest item.
        val removed = (1..6).map { heap.removeAt(0) as Task }
        assertEquals(listOf(1, 2, 3, 5, 8, 9), removed.map { it.key })
        removed.forEach {
            assertEquals(-1, it.heapIndex)
            assertNull(it.heap)
        }
    }

    @Test
    fun removingAMiddleItemKeepsTheOrder() {
        val heap = BinaryHeap()
        val tasks = listOf(4, 6, 5, 7, 8, 1).map { Task(it) }
        tasks.forEach { heap.add(it) }
        // tasks[3] has key 7, and removing it leaves 1, 4, 5, 6 and 8 still in order.
        heap.removeAt(tasks[3].heapIndex)
        assertEquals(listOf(1, 4, 5, 6, 8), (1..5).map { (heap.removeAt(0) as Task).key })
    }

    @Test
    fun foldsCountAndFindThreadContextElements() {
        val first = ThreadLocal<String>().asContextElement("a")
        val second = ThreadLocal<Int>().asContextElement(1)
        val context = EmptyCoroutineContext + CoroutineName("n") + first + second
        // COUNT_FOLD counts only thread-context elements. With none, the start value 0 stays; with
        // one, the result is that element itself; with two, it is the Int 2.
        assertEquals(0, CoroutineName("n").fold(0, BinaryFold.COUNT_FOLD))
        assertSame(first, (CoroutineName("n") + first).fold(0, BinaryFold.COUNT_FOLD))
        assertEquals(2, context.fold(0, BinaryFold.COUNT_FOLD))
        // FIRST_NODE_FOLD started from null gives the first thread-context element, and
        // IDENTITY_FOLD leaves its start value unchanged.
        assertSame(first, context.fold(null, BinaryFold.FIRST_NODE_FOLD))
        assertEquals("x", context.fold("x", BinaryFold.IDENTITY_FOLD))
    }
}
