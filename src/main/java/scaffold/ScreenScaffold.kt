package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.paywall.ui.PaywallViewModel

/**
 * The paywall's frame: loads the offering of [invocationSource] once (again only when the source
 * changes) and shows [content] full screen on white, inside the system bars.
 */
@Composable
fun ScreenScaffold(viewModel: PaywallViewModel, invocationSource: String, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
    // Keyed on invocationSource only, so a recomposition with the same source does not reload.
    LaunchedEffect(invocationSource) {
        viewModel.load(invocationSource)
    }
    // The background comes before systemBarsPadding, so the white also fills the area behind the
    // system bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .systemBarsPadding(),
    ) {
        // Content is called with changed flags 0, so it gets no information that its inputs are
        // unchanged.
        content(composer, 0)
    }
}
