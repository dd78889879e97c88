/* Stand-in for Material 3's slider state and colours, with the members the decompiled slider internals call. */
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

class SliderColors(
    val activeTrackColor: Color,
    val inactiveTrackColor: Color,
    val disabledActiveTrackColor: Color,
    val disabledInactiveTrackColor: Color
) {
    fun trackColor(enabled: Boolean, active: Boolean): Color = when {
        enabled && active -> activeTrackColor
        enabled -> inactiveTrackColor
        active -> disabledActiveTrackColor
        else -> disabledInactiveTrackColor
    }

    /** trackColor, packed, under the name the decompiled files call it by (n0.i0_2). */
    fun a(enabled: Boolean, active: Boolean): Long = trackColor(enabled, active).value
}

class SliderState(var value: Float = 0f, var onValueChangeFinished: (() -> Unit)? = null) {
    var isDragging: Boolean = false

    /** What a drag's end runs, under the name the decompiled files read it by (n0.x0_2). */
    @JvmField
    val h0: () -> Unit = { if (!isDragging) onValueChangeFinished?.invoke() }
}
