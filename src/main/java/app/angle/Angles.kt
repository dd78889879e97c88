package app.angle

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.abs

/** Smooths a stream of angle readings, each new reading moving the value part of the way. */
class AngleTracker {
    /**
     * NaN marks that no reading has come yet, so the first reading is taken as is.
     */
    private var value = Float.NaN

    fun filter(reading: Float): Float {
        // From 10 with a reading of 20 the value becomes 10 + 0.3 × 10 = 13. A NaN reading resets
        // the tracker: the next reading is taken as is.
        value = if (value.isNaN()) reading else value + SMOOTHING * (reading - value)
        return value
    }

    private companion object {
        const val SMOOTHING = 0.3f
    }
}

/** Formats an angle in degrees with one decimal, without the degree sign. */
object AngleFormatter {
    fun format(angle: Float): String {
        // A reading that rounds to zero shows as "0.0", never "-0.0".
        val shown = if (abs(angle) < 0.05f) 0f else angle
        // Locale.US keeps the decimal point a dot in every locale; -0.04 shows "0.0" and -1.26
        // shows "-1.3".
        return String.format(Locale.US, "%.1f", shown)
    }

    /**
     * A round toggle of [size] dp showing the drawable [icon], on [selectedColor] when [selected]
     * and on [color] when not; a tap runs [onClick].
     */
    @JvmStatic
    @Composable
    fun AngleToggle(
        icon: Int,
        onClick: () -> Any?,
        modifier: Modifier,
        size: Float,
        selected: Boolean,
        selectedColor: Long,
        color: Long,
        composer: Composer,
        changed: Int,
    ) {
        val painter = painterResource(icon)
        // Both colors are packed longs that Color(Long) turns into colors.
        Box(
            modifier.size(size.dp).background(Color(if (selected) selectedColor else color), CircleShape).clickable { onClick() },
            contentAlignment = Alignment.Center,
        ) {
            // The painter's name is the content description.
            Image(painter, painter.name)
        }
    }
}
