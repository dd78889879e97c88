/* Stand-in for a Compose UI layout node as a disposable effect sees it: an owner with listeners. */
package app.layout

import app.node.NodeListener

class NodeOwner {
    @JvmField
    val listeners: MutableList<NodeListener> = ArrayList()
}

class LayoutNode {
    @JvmField
    val owner = NodeOwner()
}
