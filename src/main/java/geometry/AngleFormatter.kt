package geometry

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.mivafen.VerticalTiltState

/** Where the vertical laser's dot sits on its line. */
object AngleFormatter {
    /** Pitch away from upright that moves the dot to the end of its travel. */
    private const val FULL_TRAVEL_DEGREES = 45f

    /**
     * The dot's y on the plumb line: the centre when the phone stands upright (pitch 90°), moving
     * up to a quarter of the height towards the side the phone leans to.
     */
    fun indicatorY(scope: DrawScope, tilt: VerticalTiltState): Float {
        // Example: pitch 112.5 gives lean (112.5 - 90) / 45 = 0.5; beyond 45° either way, the lean
        // stays at ±1.
        val lean = ((tilt.pitch - 90f) / FULL_TRAVEL_DEGREES).coerceIn(-1f, 1f)
        // Lean 0.5 on a height of 800 px puts the dot at 400 + 0.5 * 200 = 500.
        return scope.size.height / 2f + lean * scope.size.height / 4f
    }
}
