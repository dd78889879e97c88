/*
 * Stand-in for Compose foundation: Canvas and Image nodes, backgrounds, borders and click handlers.
 */
package androidx.compose.foundation

import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.described
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ClickElement
import androidx.compose.ui.node.DrawElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/** Runs [onDraw] on a recording scope of [size] that writes its calls on [node]. */
fun drawOn(node: LayoutNode, size: IntSize, onDraw: DrawScope.() -> Unit) {
    // Density here comes from the system display metrics, not from the composition's density as in
    // Compose.
    val density = node.density
    DrawScope(Size(size.width.toFloat(), size.height.toFloat()), density) { node.drawings.add(it) }.onDraw()
}

private val LayoutNode.density: Float
    get() = android.content.res.Resources.getSystem().displayMetrics.density

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    currentComposer.emit("Canvas", {
        it.modifier = modifier
        it.drawContent = { node, size -> drawOn(node, size, onDraw) }
    }) {}
}

@Composable
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null
) {
    // Alignment, contentScale, alpha and colorFilter are ignored and only the painter's name is
    // recorded, while Compose applies each of them when drawing.
    currentComposer.emit("Image", {
        it.modifier = modifier
        it.drawContent = { node, _ -> node.drawings.add("image ${painter.name}") }
        if (contentDescription != null) it.text = contentDescription
    }) {}
}

/**
 * Shape is ignored here, while Compose clips the background to it.
 */
fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier =
    this then DrawElement { node, _ -> node.drawings.add("background $color") }

fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier =
    this then DrawElement { node, _ -> node.drawings.add("background $brush") }

fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = described("border($width, $color)")

fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, onClick: () -> Unit): Modifier =
    this then ClickElement(enabled, onClick)

fun Modifier.clickable(
    interactionSource: Any?,
    indication: Any?,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    onClick: () -> Unit
): Modifier = this then ClickElement(enabled, onClick)
