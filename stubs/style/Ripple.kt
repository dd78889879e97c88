/*
 * Stand-in for Material 3's ripple colour under invented names. TimeoutConfig is the ripple node:
 * [TimeoutConfig.source] is the colour the user gave (ColorProducer; R8 read its invoke as
 * getTimeoutMillis, a packed colour, 16 meaning Unspecified). OverrideKey is LocalRippleConfiguration,
 * whose value's colour overrides, and DefaultKey is LocalContentColor. Color is a colour as Java code
 * reads it.
 */
package style

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

fun interface ColorSource {
    fun getTimeoutMillis(): Long
}

class Color(@JvmField val value: Long)

/** A ripple configuration: its colour. */
class OverrideValue(@JvmField val value: Long)

object OverrideKey {
    @JvmField
    val KEY: ProvidableCompositionLocal<OverrideValue?> = compositionLocalOf { null }
}

object DefaultKey {
    @JvmField
    val KEY: ProvidableCompositionLocal<Color> = compositionLocalOf { Color(androidx.compose.ui.graphics.Color.Black.value) }
}

/** The ripple node, with the composition locals where it is attached ([locals]; the defaults without them). */
class TimeoutConfig(@JvmField val source: ColorSource, private val locals: Map<CompositionLocal<*>, Any?> = emptyMap()) {
    fun currentValueOf(local: CompositionLocal<*>): Any? = if (locals.containsKey(local)) locals[local] else local.defaultValue()
}
