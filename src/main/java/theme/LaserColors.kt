package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.AppFontFamily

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

/** The bottom sheet's colours; the colours as ARGB. */
object SheetColors {
    val gradient: List<Color> = listOf(Color(0xFF2C2C2E), Color(0xFF1C1C1E))

    /** The handle, the description and the close icon. */
    const val content: Long = 0xFFB0B0B5

    const val title: Long = 0xFFFFFFFF
}

object SheetFonts {
    val primary: FontFamily = AppFontFamily
}

/** The dialog card's colours; the text colours as ARGB. */
object AppColors {
    val cardGradient: List<Color> = listOf(Color(0xFF2C2C2E), Color(0xFF1C1C1E))

    const val titleText: Long = 0xFFFFFFFF

    const val subtitleText: Long = 0xFFB0B0B5

    const val labelText: Long = 0xFFFFFFFF
}

object AppFonts {
    val mainFamily: FontFamily = AppFontFamily
}
