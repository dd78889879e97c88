package app.angle

import java.util.Locale
import kotlin.math.abs

/** Smooths a stream of angle readings, each new reading moving the value part of the way. */
class AngleTracker {
    private var value = Float.NaN

    fun filter(reading: Float): Float {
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
        return String.format(Locale.US, "%.1f", shown)
    }
}
