/*
 * Compose foundation layout's padding (b_2) and size (c_2) modifiers as plain functions of the
 * modifier: sizes are dp as Float, and a mask leaves the parameters whose bits it has to their
 * defaults.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private fun dp(value: Float, mask: Int, bit: Int): Dp = if (mask and (1 shl bit) != 0) Dp(0f) else Dp(value)

object b_2 {
    @JvmStatic
    fun d(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    @JvmStatic
    fun e(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    @JvmStatic
    fun f(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = dp(horizontal, mask, 0), vertical = dp(vertical, mask, 1))

    @JvmStatic
    fun g(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(dp(start, mask, 0), dp(top, mask, 1), dp(end, mask, 2), dp(bottom, mask, 3))
}

object c_2 {
    /** fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun a(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    @JvmStatic
    fun e(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** A width whose other side is left as offered ([mask] bit 1). */
    @JvmStatic
    fun f(modifier: Modifier, width: Float, mask: Int): Modifier = modifier.width(Dp(width))

    @JvmStatic
    fun g(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
}
