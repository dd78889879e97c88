/*
 * Composable body for the level screen. A full-size Box stacks three layers: a background, then an
 * animated axis indicator, then an overlay chosen by the laser mode in the view model's UI state.
 * Each later child draws above the earlier ones. The orientation flag, camera controller and view
 * model are fixed when the object is built, and the UI state is read again at each step of
 * drawing.
 */
package app.mivafen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.CameraController
import app.level.VerticalLaserOverlay
import ui.camera.CameraPreview
import ui.overlay.AngleScale
import ui.overlay.HorizontalLaserOverlay
import ui.screen.AnimatedIndicator
import ui.screen.BorderedBox

/**
 * Screen content for horizontal/vertical laser level
 */
class LevelScreenContent(
    private val isHorizontal: Boolean,
    private val analysisController: CameraController,
    private val viewModel: MivaFenViewModel
) {
    /**
     * Because invoke is an operator, the instance is called like a function inside composition.
     */
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            // Only horizontal mode shows the live camera feed; vertical mode draws a bordered box
            // instead.
            if (isHorizontal) {
                CameraPreview(analysisController)
            } else {
                BorderedBox()
            }
            val axisState = viewModel.getUiState().axisState
            AnimatedIndicator(null, 0L, axisState.showVertical, axisState.showHorizontal)
            val laserMode = viewModel.getUiState().laserMode
            // With no laser mode, only the background and the indicator appear. Otherwise the when
            // picks the angle scale, the horizontal overlay or the vertical overlay.
            if (laserMode != null) {
                when (laserMode) {
                    is AngleModeState -> {
                        AngleScale(viewModel.getUiState().angleScaleState)
                    }
                    is HorizontalLaserState -> {
                        HorizontalLaserOverlay(
                            viewModel,
                            laserMode,
                            viewModel.getUiState().laserAxesState.showVertical,
                            viewModel.getUiState().laserAxesState.showHorizontal
                        )
                    }
                    is VerticalLaserState -> {
                        val laserAxesState = viewModel.getUiState().laserAxesState
                        // The line flags are passed vertical first, as to HorizontalLaserOverlay.
                        VerticalLaserOverlay(
                            viewModel,
                            laserMode,
                            laserAxesState.showVertical,
                            laserAxesState.showHorizontal
                        )
                    }
                }
            }
        }
    }
}
