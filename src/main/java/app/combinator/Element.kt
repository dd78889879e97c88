package app.combinator

/** A chain of elements that decorate a UI node, folded from the first element to the last. */
interface Transform {
    fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any?

    fun accepts(predicate: (Element) -> Boolean): Boolean

    infix fun then(other: Transform): Transform = if (other === Transform) this else ComposedTransform(this, other)

    /** [then], under the name the decompiled files call it by (C0.m_2). */
    fun d(other: Transform): Transform = then(other)

    /** The empty chain. */
    companion object : Transform {
        override fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any? = initial

        override fun accepts(predicate: (Element) -> Boolean): Boolean = true

        override fun then(other: Transform): Transform = other

        override fun toString() = "Modifier"

        /** Itself, under the name the decompiled files read the empty chain by (C0.j_2.a). */
        val a: Companion get() = this
    }
}

/** One link of a [Transform] chain. */
interface Element : TransformElement {
    override fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any? = operation(initial, this)

    override fun accepts(predicate: (Element) -> Boolean): Boolean = predicate(this)
}

/** An element that stands for more elements, made when the chain is materialized. */
interface Header : Element
