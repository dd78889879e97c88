/* Compose's DrawScope and Stroke under their R8 names. */
package L0

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

typealias d_2 = DrawScope

/** Stroke(width, miter, cap, join) with its defaults; only the width is kept. */
fun g_2(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(width, if (mask and 2 != 0) 4f else miter)
