package ui.theme

import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.AppFontFamily

/** The laser screen's colours, packed as the draw and text calls take them (ARGB). */
object ColorConstants {
    /** A switched-on menu item's icon, and the app's accent. */
    const val accent: Long = 0xFFFFB300

    /** A switched-on menu item's chip. */
    const val accentContainer: Long = 0xFF4A3500

    /** Text, icons and grid lines over the camera picture. */
    const val foreground: Long = 0xFFFFFFFF

    /** A switched-off menu item's chip. */
    const val inactiveContainer: Long = 0xCC2C2C2E

    /** The centre cross drawn when no grid line is shown. */
    const val crosshair: Long = 0xFFFF3B30

    /** The screen without the camera, and behind popups. */
    const val background: Long = 0xFF1C1C1E

    /** The menu button's icon. */
    const val iconTint: Long = 0xFFFFFFFF
}

/** The laser screen's font. */
object Fonts {
    /**
     * The same AppFontFamily as AppFonts and SheetFonts, so changing it changes the laser screen's
     * text along with the rest of the app.
     */
    val family: FontFamily = AppFontFamily
}
