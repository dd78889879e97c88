/*
 * Stand-in for Compose UI's Modifier and Alignment. A modifier is a chain of elements (two chains
 * joined are an app.combinator.ComposedTransform); the elements here only describe themselves,
 * except the ones the node tree acts on (clicks, drawing, pointer input, size reports).
 */
package androidx.compose.ui

import androidx.compose.runtime.Composer
import app.combinator.ComposedTransform
import app.combinator.Element

/** A chain of elements that decorate a UI node, folded from the first element to the last. */
interface Modifier {
    /** foldIn: [operation] over the elements, first to last, starting from [initial]. */
    fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any?

    /** all: whether every element matches [predicate]. */
    fun accepts(predicate: (Element) -> Boolean): Boolean

    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else ComposedTransform(this, other)

    /** The empty chain. */
    companion object : Modifier {
        override fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any? = initial

        override fun accepts(predicate: (Element) -> Boolean): Boolean = true

        override fun then(other: Modifier): Modifier = other

        override fun toString() = "Modifier"
    }
}

/** A modifier element that only describes itself, such as padding or a size. */
class DescribedElement(val description: String) : Element {
    override fun toString() = description
}

/** Adds a described element to the chain. */
fun Modifier.described(description: String): Modifier = this then DescribedElement(description)

/** Materializes a chain: elements that stand for more elements are replaced by what they make. */
fun Composer.materialize(modifier: Modifier): Modifier = modifier.materialized()

internal fun Modifier.materialized(): Modifier {
    // Factories run as plain functions, not inside a composition group as in Compose.
    if (accepts { it !is ComposedElement }) return this
    return apply(Modifier) { acc, element ->
        val next = if (element is ComposedElement) element.factory(Modifier).materialized() else element
        (acc as Modifier) then next
    } as Modifier
}

/** A modifier made when the chain is materialized. */
class ComposedElement(val factory: (Modifier) -> Modifier) : app.combinator.Header

fun Modifier.composed(factory: Modifier.() -> Modifier): Modifier = this then ComposedElement { it.factory() }

/** The elements of the chain, first to last. */
fun Modifier.elements(): List<Element> {
    val list = ArrayList<Element>()
    apply(Unit) { _, element -> list.add(element) }
    return list
}

interface Alignment {
    val name: String

    interface Horizontal : Alignment
    interface Vertical : Alignment

    /**
     * These only carry a name; Compose's alignments compute positions through align.
     */
    private class Named(override val name: String) : Alignment, Horizontal, Vertical {
        override fun toString() = name
    }

    companion object {
        val TopStart: Alignment = Named("TopStart")
        val TopCenter: Alignment = Named("TopCenter")
        val TopEnd: Alignment = Named("TopEnd")
        val CenterStart: Alignment = Named("CenterStart")
        val Center: Alignment = Named("Center")
        val CenterEnd: Alignment = Named("CenterEnd")
        val BottomStart: Alignment = Named("BottomStart")
        val BottomCenter: Alignment = Named("BottomCenter")
        val BottomEnd: Alignment = Named("BottomEnd")
        val Top: Vertical = Named("Top")
        val CenterVertically: Vertical = Named("CenterVertically")
        val Bottom: Vertical = Named("Bottom")
        val Start: Horizontal = Named("Start")
        val CenterHorizontally: Horizontal = Named("CenterHorizontally")
        val End: Horizontal = Named("End")
    }
}
