/*
 * Tests ComposedTransform, which joins two elements and nests into a chain. Folding visits the
 * elements left to right, printing flattens the chain into one list, equality depends on order,
 * and accepts needs every element to pass.
 */
package app.combinator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ComposedTransformTest {

    private data class Named(val name: String) : Element {
        override fun toString() = name
    }

    /**
     * This object is a Header, which NotHeaderPredicate rejects, so any chain holding it fails
     * accepts.
     */
    private object Composed : Header

    @Test
    fun chainsFoldInOrderAndPrintAsAList() {
        val chain = ComposedTransform(ComposedTransform(Named("a"), Named("b")), Named("c"))
        assertEquals("[a, b, c]", chain.toString())
        // The fold starts from an empty list and appends each element's name, giving a, b, c in
        // order.
        assertEquals(listOf("a", "b", "c"), chain.apply(emptyList<String>()) { list, element -> (list as List<*>) + element.toString() })
        assertEquals(ComposedTransform(Named("a"), Named("b")), ComposedTransform(Named("a"), Named("b")))
        assertNotEquals(ComposedTransform(Named("a"), Named("b")), ComposedTransform(Named("b"), Named("a")))
    }

    @Test
    fun acceptsOnlyWhenEveryElementPasses() {
        assertTrue(ComposedTransform(Named("a"), Named("b")).accepts(NotHeaderPredicate))
        assertFalse(ComposedTransform(Named("a"), Composed).accepts(NotHeaderPredicate))
    }
}
