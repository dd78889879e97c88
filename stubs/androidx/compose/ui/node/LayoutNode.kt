/*
 * Stand-in for Compose UI's LayoutNode: a plain tree node with a kind, its text, its modifier and
 * the descriptions its drawing recorded. The screen is a text dump of this tree.
 */
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.elements
import androidx.compose.ui.materialized
import androidx.compose.ui.unit.IntSize

class LayoutNode(var kind: String = "Node") {
    /** The platform view an AndroidView node holds; its content description is the node's text. */
    var view: android.view.View? = null
    var text: String? = null
        get() = field ?: view?.contentDescription?.toString()
    var modifier: Modifier = Modifier
        set(value) {
            field = value.materialized()
        }
    val children = ArrayList<LayoutNode>()
    val drawings = ArrayList<String>()
    var parent: LayoutNode? = null
        private set

    /** The click handler of this node's modifier, if it has an enabled one. */
    val onClick: (() -> Unit)?
        get() = modifier.elements().filterIsInstance<ClickElement>().lastOrNull { it.enabled }?.onClick

    /**
     * Runs what the modifier and the node's own content draw, recording each draw call. A node
     * takes the size its size modifiers give, or else the size it is offered.
     */
    fun draw(offered: IntSize, density: Float) {
        drawings.clear()
        val sizes = modifier.elements().filterIsInstance<SizeElement>()
        // The last size modifier wins here, unlike Compose, where the first one constrains those
        // after it.
        val width = sizes.lastOrNull { it.width != null }?.width?.let { Math.round(it * density) } ?: offered.width
        val height = sizes.lastOrNull { it.height != null }?.height?.let { Math.round(it * density) } ?: offered.height
        val size = IntSize(width, height)
        for (element in modifier.elements()) {
            if (element is DrawElement) element.draw(this, size)
            if (element is SizeReportElement) element.onSizeChanged(size)
        }
        drawContent?.invoke(this, size)
        // Each child is offered this node's whole size, unlike Compose, where the measure policy
        // measures it.
        for (child in children) {
            child.parent = this
            child.draw(size, density)
        }
    }

    /** What this node draws itself, such as a Canvas. */
    var drawContent: ((LayoutNode, IntSize) -> Unit)? = null

    fun all(): Sequence<LayoutNode> = sequence {
        yield(this@LayoutNode)
        for (child in children) yieldAll(child.all())
    }

    /** The click handler of this node or of the nearest ancestor that has one. */
    fun clickTarget(): (() -> Unit)? {
        var node: LayoutNode? = this
        while (node != null) {
            node.onClick?.let { return it }
            node = node.parent
        }
        return null
    }

    /** One line a node that shows something: its text, what it draws and whether it is clickable. */
    fun dump(): String {
        val out = StringBuilder()
        dumpTo(out, 0)
        return out.toString()
    }

    private fun dumpTo(out: StringBuilder, depth: Int) {
        val shows = text != null || onClick != null || drawings.isNotEmpty()
        var childDepth = depth
        if (shows) {
            out.append("  ".repeat(depth)).append(kind)
            text?.let { out.append(" \"").append(it).append('"') }
            if (onClick != null) out.append(" [clickable]")
            if (drawings.isNotEmpty()) out.append(" {").append(drawings.joinToString("; ")).append('}')
            out.append('\n')
            childDepth++
        }
        for (child in children) child.dumpTo(out, childDepth)
    }

    override fun toString() = "LayoutNode($kind${text?.let { " \"$it\"" } ?: ""})"
}

/** A click handler on a node. */
class ClickElement(val enabled: Boolean, val onClick: () -> Unit) : app.combinator.Element {
    override fun toString() = "clickable"
}

/** Drawing on a node; each draw call leaves a line on the node. */
class DrawElement(val draw: (LayoutNode, IntSize) -> Unit) : app.combinator.Element

/** A size in dp that a modifier gives its node; null leaves that side as offered. */
class SizeElement(val width: Float?, val height: Float?) : app.combinator.Element {
    override fun toString() = "size(${width ?: "-"} x ${height ?: "-"})"
}

/** Told the size of its node when the tree is drawn. */
class SizeReportElement(val onSizeChanged: (IntSize) -> Unit) : app.combinator.Element
