/*
 * Compose foundation's background and clickable modifiers under the name and argument order the
 * decompiled files use: colours come packed in a Long, and click handlers are Function0 under either
 * of its Kotlin names.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** background(brush, shape); [mask] bit 1 leaves the shape to the default. */
    @JvmStatic
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0 || shape == null) RectangleShape else shape)

    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color), shape)

    @JvmStatic
    fun c(modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, onClick: Function<*>): Modifier =
        modifier.clickable(interactionSource, indication, enabled) { (onClick as () -> Any?)() }

    @JvmStatic
    fun d(modifier: Modifier, onClick: Function<*>): Modifier = modifier.clickable { (onClick as () -> Any?)() }
}
