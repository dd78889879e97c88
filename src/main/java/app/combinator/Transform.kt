package app.combinator

/** A chain of elements that decorate a UI node, folded from the first element to the last. */
interface Transform {
    fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any?

    fun accepts(predicate: (Element) -> Boolean): Boolean
}

/** One link of a [Transform] chain. */
interface Element : Transform {
    override fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any? = operation(initial, this)

    override fun accepts(predicate: (Element) -> Boolean): Boolean = predicate(this)
}

/** An element that stands for more elements, made when the chain is materialized. */
interface Header : Element
