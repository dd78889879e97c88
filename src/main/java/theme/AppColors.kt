package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.AppFontFamily

/** The colours of the app's cards and labels, as the UI code passes them: packed colour longs. */
object AppColors {
    /** The card background, top to bottom. */
    val cardGradient: List<Color> = listOf(Color(0xFF2B2F36), Color(0xFF1B1E23))
    /**
     * Packed ARGB longs with full alpha; callers wrap them in Color themselves.
     */
    val titleText: Long = 0xFFFFFFFF
    val subtitleText: Long = 0xFFB8BEC6
    /**
     * The label text uses the same colour as the bottom of cardGradient.
     */
    val labelText: Long = 0xFF1B1E23
}

/** The fonts of the app's cards and labels. */
object AppFonts {
    val mainFamily: FontFamily = AppFontFamily
}
