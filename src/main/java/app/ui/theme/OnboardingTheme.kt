package app.ui.theme

import androidx.compose.ui.graphics.Color

/** The onboarding captions, drawn over the page images. */
val OnboardingTextColor = Color.White
