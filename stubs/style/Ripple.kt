/*
 * Stand-in for Material 3's ripple colour. TimeoutConfig is the ripple node: [TimeoutConfig.source]
 * is the colour the user gave (16, Unspecified, when none). OverrideKey holds
 * LocalRippleConfiguration, whose value's colour overrides it, and DefaultKey LocalContentColor.
 * Color is a colour boxed for Java code.
 */
package style

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.ColorProducer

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
class TimeoutConfig(@JvmField val source: ColorProducer, private val locals: Map<CompositionLocal<*>, Any?> = emptyMap()) {
    fun currentValueOf(local: CompositionLocal<*>): Any? = if (locals.containsKey(local)) locals[local] else local.defaultValue()
}
