package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import app.features.FeatureFlags
import app.theme.ThemeViewModel

/**
 * The loading screen, which ScreenContent shows for the loading route: it goes on to home ([onNavHome]), the
 * paywall ([onNavPaywall]) or the onboarding ([onNavOnboarding]), as [viewModel] decides.
 */
@Composable
fun CameraScreen(
    onNavHome: () -> Any?,
    onNavPaywall: () -> Any?,
    onNavOnboarding: () -> Any?,
    viewModel: ThemeViewModel = hiltViewModel(),
) = FeatureFlags.FeatureContent(onNavHome, onNavPaywall, onNavOnboarding, viewModel, currentComposer, 0)
