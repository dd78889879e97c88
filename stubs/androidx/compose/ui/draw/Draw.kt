/* Stand-in for Compose UI's draw modifiers: clip only describes itself; drawBehind records on its node. */
package androidx.compose.ui.draw

import androidx.compose.foundation.drawBehind
import androidx.compose.ui.Modifier
import androidx.compose.ui.described
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

fun Modifier.clip(shape: Shape): Modifier = described("clip($shape)")

/** drawBehind under the name the decompiled files call it by. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier = modifier.drawBehind(onDraw)
}
