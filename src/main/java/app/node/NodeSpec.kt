package app.node

/** A titled piece of text. */
data class NodeSpec(val title: String, val text: String?)
