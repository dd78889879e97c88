package theme

import androidx.compose.ui.graphics.Color

/** Colours of the laser drawings: a shown laser line, a hidden one, and the background's halo and rays. */
object ColorConstants {
    /** A laser line that is switched on. */
    val highlight: Color = Color(0xFFFF3B30)

    /** A laser line that is switched off: a faint guide. */
    val neutral: Color = Color(0x40FFFFFF)

    /** The gold glow at the bottom of the screen without the camera (ARGB). */
    const val haloColor: Long = 0xFFFFB300

    /** The protractor rays and circle of the screen without the camera (ARGB). */
    const val lineColor: Long = 0x4DFFFFFF
}
