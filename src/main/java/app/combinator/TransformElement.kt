package app.combinator

/** A [Transform] that is one element of a chain; every [Element] is one. */
interface TransformElement : Transform
