/* Stand-in for Material 3's slider state, colours and defaults, with the members the slider's drawing and drag handling use. */
package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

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
}

object SliderDefaults {
    /** The size of the stop indicator at the ends of the track. */
    val TrackStopIndicatorSize: Dp = Dp(4f)
}

/**
 * value is stored as given; Compose's SliderState coerces it into its range.
 */
class SliderState(var value: Float = 0f, var onValueChangeFinished: (() -> Unit)? = null) {
    var isDragging: Boolean = false

    /** What the end of a drag runs: the value-change-finished callback, unless a drag is still going. */
    @JvmField
    val gestureEndAction: () -> Unit = { if (!isDragging) onValueChangeFinished?.invoke() }
}
