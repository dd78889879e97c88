/*
 * Draws the about screen as a header row over a column of option rows. Each row tap goes through
 * an ActionDispatcher to AboutViewModel, and a coroutine started with the screen turns the view
 * model's events into pages or the paywall, so the rows never navigate by themselves.
 */
package app.about

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.billing.AboutViewModel
import app.billing.subscriptionActionCoroutine
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily
import app.viewmodel.actions.ActionDispatcher
import com.alreno.dalledor.R

/**
 * The about screen: rate, privacy, terms, premium (free users only) and manage subscription, each
 * a tap the view model logs and answers with an event; the events open their pages, or the paywall
 * ([onNavPaywall]). Back leaves ([onBack]) after logging how.
 */
@Composable
fun AboutScreen(
    onBack: () -> Any?,
    onNavPaywall: () -> Any?,
    viewModel: AboutViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Keyed on Unit, so the event collection starts once when the screen enters composition and
    // stops when it leaves, not on each recomposition.
    LaunchedEffect(Unit) {
        subscriptionActionCoroutine(viewModel.events, context) { onNavPaywall() }
    }
    BackHandler {
        // Logs with true before leaving; the on-screen back below logs false, so the one event
        // tells the two ways out apart.
        viewModel.logLeaveAboutApp(true)
        onBack()
    }
    Column(Modifier.fillMaxSize().systemBarsPadding()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(R.string.about_back),
                Modifier
                    .clickable {
                        // Same order as the hardware back: log first, then leave.
                        viewModel.logLeaveAboutApp(false)
                        onBack()
                    }
                    .padding(16.dp),
                fontSize = 16.sp,
                fontFamily = AppFontFamily,
            )
            Text(stringResource(R.string.about_title), fontSize = 20.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFontFamily)
        }
        Column(Modifier.padding(horizontal = 24.dp)) {
            // The number picks the dispatcher case that runs against the view model; each row gets
            // a new dispatcher on every recomposition.
            AboutRow(R.string.about_rate, ActionDispatcher(3, viewModel))
            AboutRow(R.string.about_privacy, ActionDispatcher(4, viewModel))
            AboutRow(R.string.about_terms, ActionDispatcher(5, viewModel))
            // Free users see the premium row in the accent color; premium users skip it, so the
            // rows below move up.
            if (!viewModel.state.isPremium) {
                AboutRow(R.string.about_premium, ActionDispatcher(6, viewModel), AccentColor)
            }
            AboutRow(R.string.about_manage, ActionDispatcher(7, viewModel))
        }
    }
}

/** One row of the about screen: its label; a tap runs [onClick]. */
@Composable
private fun AboutRow(label: Int, onClick: () -> Any?, color: Color = Color(0xFFF1F3F5)) {
    // The outer 6dp vertical padding sits outside the rounded background, leaving 12dp between
    // rows, while the 20dp padding after clickable sits inside it, so the whole rounded area takes
    // the tap.
    Text(
        stringResource(label),
        Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .background(color, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(20.dp),
        fontSize = 18.sp,
        fontFamily = AppFontFamily,
    )
}
