package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

/** The app's accent: badges, the feature dots and outlines. */
val AccentColor = Color(0xFFFFB300)

/** The app's font family; the platform's default font. */
val AppFontFamily = FontFamily.Default
