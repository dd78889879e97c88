package app.combinator

/** One link of a [androidx.compose.ui.Modifier] chain. */
interface Element : TransformElement {
    /**
     * A single element folds as itself: operation runs once, on this.
     */
    override fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any? = operation(initial, this)

    /**
     * Accepts when the predicate holds for this element alone.
     */
    override fun accepts(predicate: (Element) -> Boolean): Boolean = predicate(this)
}

/** An element that stands for more elements, made when the chain is materialized. */
interface Header : Element
