package app.combinator

/** A node a modifier element makes (Compose's Modifier.Node): its kind bits and the next node of its chain. */
open class Node {
    /**
     * Both masks start at 0, with no kinds, until the chain sets them.
     */
    var kindMask = 0
    var aggregateMask = 0
    var child: Node? = null
    var isAttached = false
}
