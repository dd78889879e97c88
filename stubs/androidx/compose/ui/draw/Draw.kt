/* Stand-in for Compose UI's draw modifiers: clip only describes itself; drawBehind records on its node. */
package androidx.compose.ui.draw

import androidx.compose.foundation.drawOn
import androidx.compose.ui.Modifier
import androidx.compose.ui.described
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawElement

/**
 * Clips nothing here, unlike Compose.
 */
fun Modifier.clip(shape: Shape): Modifier = described("clip($shape)")

fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier =
    this then DrawElement { node, size -> drawOn(node, size, onDraw) }
