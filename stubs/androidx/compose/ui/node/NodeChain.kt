/* Stand-in for Compose UI's NodeChain: the modifier nodes of one layout node, and the chain of its parent. */
package androidx.compose.ui.node

import app.combinator.Node

/** The first and last modifier node of a chain. */
class NodeLinks(val head: Node, val tail: Node)

class NodeChain(val nodeLinks: NodeLinks, private val parent: NodeChain? = null) {
    fun parent(): NodeChain? = parent
}
