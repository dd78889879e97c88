/* Stand-in for Compose's lazy-layout pinning: a host whose tracker releases the nodes pinned in it. */
package app.node

import app.layout.LayoutNode

interface NodeListener

class NodeTracker {
    val pinned = ArrayList<LayoutNode>()

    fun release(node: LayoutNode) {
        pinned.remove(node)
    }
}

class NodeHost {
    val tracker = NodeTracker()
}
