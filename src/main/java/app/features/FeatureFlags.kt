package app.features

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Destination
import com.alreno.dalledor.R
import app.theme.ThemeViewModel
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily
import app.viewmodel.actions.ActionDispatcher

/** The loading screen's content, which the loading screen and its restart lambda (ModifierContent) call. */
object FeatureFlags {
    /**
     * The loading screen: it starts the decision (ActionDispatcher case 19) once, shows a progress
     * indicator meanwhile, and takes the one exit [viewModel]'s destination names.
     */
    @JvmStatic
    @Composable
    fun FeatureContent(
        onNavHome: () -> Any?,
        onNavPaywall: () -> Any?,
        onNavOnboarding: () -> Any?,
        viewModel: ThemeViewModel,
        composer: Composer,
        changed: Int,
    ) {
        // Keyed on Unit, so the decision starts once while the screen stays composed and is not
        // started again on recomposition.
        LaunchedEffect(Unit) {
            ActionDispatcher(19, viewModel).invoke()
        }
        val destination = viewModel.destination
        // Keyed on the destination, which is set once, so the exit is taken once.
        LaunchedEffect(destination) {
            // null means not decided yet; nothing happens until the destination changes and
            // relaunches this effect.
            when (destination) {
                Destination.ONBOARDING -> onNavOnboarding()
                Destination.HOME -> onNavHome()
                Destination.PAYWALL -> onNavPaywall()
                null -> Unit
            }
        }
        // The indicator shows until a navigation takes the screen away; it does not change with
        // the destination itself.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(color = AccentColor)
                Text(stringResource(R.string.loading_progress), Modifier.padding(top = 16.dp), color = Color.Gray, fontSize = 16.sp, fontFamily = AppFontFamily)
            }
        }
    }
}
