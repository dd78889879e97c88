/*
 * Reducers for folding a coroutine context, picked by kind: 0 tallies ThreadContextElements, 1
 * keeps the first one met, and other kinds return the accumulator; the companion holds one shared
 * instance per kind.
 */
package heap.fold

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

/**
 * The three binary folds over context elements: counting [ThreadContextElement]s,
 * finding the first [ThreadContextElement], and keeping the accumulator unchanged.
 */
@Suppress("ClassName")
class BinaryFold(
    arity: Int,
    val kind: Int,
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val acc = p1
            val g   = p2 as CoroutineContext.Element
            if (g is ThreadContextElement<*>) {
                val prev = acc as? Int ?: 1
                // Starting from 0, one element yields the element itself; the next one sees a
                // non-Int accumulator, treats it as 1 and yields 2.
                if (prev == 0) g else prev + 1
            } else acc
        }
        1 -> {
            val acc = p1 as ThreadContextElement<*>?
            val g   = p2 as CoroutineContext.Element
            if (acc == null && g is ThreadContextElement<*>) g else acc
        }
        else -> p1 // identity fold: keeps the accumulator
    }

    companion object {
        @JvmField val COUNT_FOLD: BinaryFold = BinaryFold(2, 0)
        @JvmField val FIRST_NODE_FOLD: BinaryFold = BinaryFold(2, 1)
        @JvmField val IDENTITY_FOLD: BinaryFold = BinaryFold(2, 2)
    }
}
