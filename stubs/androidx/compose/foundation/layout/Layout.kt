/*
 * Stand-in for Compose foundation layout: Box, Column, Row and Spacer make plain nodes; the layout
 * modifiers only describe themselves, apart from the sizes a node draws at.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.described
import androidx.compose.ui.node.SizeElement
import androidx.compose.ui.unit.Dp

/** Opens a group for [content] and a node of [kind] holding what it emits. */
@PublishedApi
internal fun layoutNode(kind: String, modifier: Modifier, content: Any, body: () -> Unit) {
    val composer = currentComposer
    composer.startGroup(content.javaClass)
    try {
        composer.emit(kind, { it.modifier = modifier }) { body() }
    } finally {
        composer.endGroup()
    }
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = described("align($alignment)")
    fun Modifier.matchParentSize(): Modifier = described("matchParentSize")
}

object BoxScopeInstance : BoxScope {
    /** align, as a plain function of the modifier. */
    fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
}

interface RowScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = described("weight($weight)")
    fun Modifier.align(alignment: Alignment.Vertical): Modifier = described("align($alignment)")
}

object RowScopeInstance : RowScope

interface ColumnScope {
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = described("weight($weight)")
    fun Modifier.align(alignment: Alignment.Horizontal): Modifier = described("align($alignment)")
}

object ColumnScopeInstance : ColumnScope

object Arrangement {
    interface Horizontal
    interface Vertical
    interface HorizontalOrVertical : Horizontal, Vertical

    private class Named(val name: String) : HorizontalOrVertical {
        override fun toString() = name
    }

    val Start: Horizontal = Named("Start")
    val End: Horizontal = Named("End")
    val Top: Vertical = Named("Top")
    val Bottom: Vertical = Named("Bottom")
    val Center: HorizontalOrVertical = Named("Center")
    val SpaceBetween: HorizontalOrVertical = Named("SpaceBetween")
    val SpaceEvenly: HorizontalOrVertical = Named("SpaceEvenly")
    val SpaceAround: HorizontalOrVertical = Named("SpaceAround")
    fun spacedBy(space: Dp): HorizontalOrVertical = Named("spacedBy($space)")
}

/**
 * contentAlignment and propagateMinConstraints are ignored. In Compose they place the children in
 * the box and pass the minimum constraints on to them.
 */
@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) = layoutNode("Box", modifier, content) { BoxScopeInstance.content() }

@Composable
fun Box(modifier: Modifier) = layoutNode("Box", modifier, "Box") {}

/**
 * verticalArrangement and horizontalAlignment are ignored. In Compose they space the children
 * vertically and place each one horizontally.
 */
@Composable
fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) = layoutNode("Column", modifier, content) { ColumnScopeInstance.content() }

/**
 * horizontalArrangement and verticalAlignment are ignored. In Compose they space the children
 * horizontally and place each one vertically.
 */
@Composable
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.() -> Unit
) = layoutNode("Row", modifier, content) { RowScopeInstance.content() }

@Composable
fun Spacer(modifier: Modifier) {
    currentComposer.emit("Spacer", { it.modifier = modifier }) {}
}

fun Modifier.padding(all: Dp): Modifier = described("padding($all)")
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = described("padding($horizontal, $vertical)")
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    described("padding($start, $top, $end, $bottom)")

fun Modifier.size(size: Dp): Modifier = this then SizeElement(size.value, size.value)
fun Modifier.size(width: Dp, height: Dp): Modifier = this then SizeElement(width.value, height.value)
fun Modifier.width(width: Dp): Modifier = this then SizeElement(width.value, null)
fun Modifier.height(height: Dp): Modifier = this then SizeElement(null, height.value)
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = described("fillMaxSize($fraction)")
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = described("fillMaxWidth($fraction)")
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = described("fillMaxHeight($fraction)")
fun Modifier.wrapContentSize(): Modifier = described("wrapContentSize")
fun Modifier.systemBarsPadding(): Modifier = described("systemBarsPadding")
fun Modifier.statusBarsPadding(): Modifier = described("statusBarsPadding")
fun Modifier.navigationBarsPadding(): Modifier = described("navigationBarsPadding")
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = described("offset($x, $y)")
