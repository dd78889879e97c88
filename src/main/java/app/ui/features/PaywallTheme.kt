package app.ui.features

import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily

/** The paywall's font family: the app's. */
object AppFonts {
    /**
     * On an object, JvmField makes family a static field that Java reads directly, with no getter.
     */
    @JvmField
    val family: FontFamily = AppFontFamily
}

/** The paywall's colours, as the packed Long values its text and tint calls take. */
object ColorConstants {
    /** Labels, the error icon and the error body. */
    @JvmField
    val mutedText: Long = 0xFF7A858E

    /** The header's second line and the progress indicator: the app's accent. */
    @JvmField
    val accent: Long = AccentColor.value
}
