package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.AppFontFamily

/** The colours of the bottom sheets, as the UI code passes them: packed colour longs. */
object SheetColors {
    /** The sheet background, top to bottom. */
    val gradient: List<Color> = listOf(Color(0xFF2B2F36), Color(0xFF121417))
    /** The handle, the description and the close icon. */
    val content: Long = 0xFFB8BEC6
    /**
     * Opaque white, packed ARGB like content; the caller wraps it in Color.
     */
    val title: Long = 0xFFFFFFFF
}

/** The fonts of the bottom sheets. */
object SheetFonts {
    /**
     * The same family as AppFonts.mainFamily, so sheets and cards share one font.
     */
    val primary: FontFamily = AppFontFamily
}
