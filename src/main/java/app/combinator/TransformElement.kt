package app.combinator

/** The element type of a [Transform] chain, under the name the Java restart lambdas use; every [Element] is one. */
interface TransformElement : Transform
