/*
 * Builds the home screen. MainScreen reads the premium flag once, puts it with a logging callback
 * into an ActionHandler and passes both to MainContent. MainContent lays out the title and the
 * three option cards; for free users it also shows the premium button and the banner. Every tap,
 * and hardware back, calls handler.select with its HomeOption before the matching exit callback.
 * ActionButton and PaywallSection both draw a 24 dp icon beside text in AppFontFamily.
 */
package app.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.actions.ActionHandler
import app.home.HomeOption
import app.home.HomeViewModel
import app.painter.IconPainter
import app.paywall.ui.PaywallViewModel
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily
import banner.BannerAd
import banner.BannerClicks
import banner.HomeBanner
import com.alreno.dalledor.R

/**
 * The home screen, with the exits MainNavRouteContent gives it: the bubble level
 * ([onNavStart]), the laser level ([onNavCamera]), the app info ([onNavAppOverlay]) and, for free
 * users, the paywall ([onNavHorizontalRuler]); hardware back leaves the app ([onExitApp]). Each
 * choice logs select_home_option.
 */
@Composable
fun MainScreen(
    onNavStart: () -> Any?,
    onNavCamera: () -> Any?,
    onNavAppOverlay: () -> Any?,
    onNavHorizontalRuler: () -> Any?,
    onExitApp: () -> Any?,
    viewModel: MainViewModel = hiltViewModel(),
    homeViewModel: HomeViewModel = hiltViewModel(),
) {
    // The flag is read once per composition, so the handler's isPremium, which MainContent checks,
    // and the flag passed to logHomeOption are the same value.
    val isPremium = homeViewModel.state.value.isPremium
    val handler = ActionHandler(isPremium) { option -> viewModel.mainEventLogger.logHomeOption(isPremium, option) }
    MainContent(onNavStart, onNavCamera, onNavAppOverlay, onNavHorizontalRuler, onExitApp, handler, currentComposer, 0)
}

/** The home screen's body: the options, the premium button and the banner for free users, and the back handler. */
@Composable
fun MainContent(
    onNavStart: () -> Any?,
    onNavCamera: () -> Any?,
    onNavAppOverlay: () -> Any?,
    onNavHorizontalRuler: () -> Any?,
    onExitApp: () -> Any?,
    handler: ActionHandler,
    composer: Composer,
    changed: Int,
) {
    // While the home screen is composed, this takes over system back instead of letting it pop. It
    // reports HARDWARE_BACK first and then leaves through onExitApp.
    BackHandler {
        handler.select(HomeOption.HARDWARE_BACK)
        onExitApp()
    }
    Column(Modifier.fillMaxSize().systemBarsPadding()) {
        Text(
            stringResource(R.string.app_name),
            Modifier.padding(24.dp),
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
        )
        // weight(1f) gives this column all the height left after the title and the banner, which
        // keeps the banner at the bottom of the screen.
        Column(Modifier.weight(1f).padding(horizontal = 24.dp)) {
            HomeOptionCard(R.string.home_bubble_level) {
                handler.select(HomeOption.BUBBLE_LEVEL)
                onNavStart()
            }
            HomeOptionCard(R.string.home_laser_level) {
                handler.select(HomeOption.LASER_LEVEL)
                onNavCamera()
            }
            HomeOptionCard(R.string.home_app_info) {
                handler.select(HomeOption.APP_INFO)
                onNavAppOverlay()
            }
            // This is the same isPremium check as the banner's below, so a premium user sees
            // neither the upgrade button nor the ad.
            if (!handler.isPremium) {
                ActionButton(
                    {
                        handler.select(HomeOption.PREMIUM_UPGRADE)
                        onNavHorizontalRuler()
                    },
                    Modifier.padding(top = 16.dp),
                    currentComposer,
                    0,
                )
            }
        }
        if (!handler.isPremium) {
            // The banner is drawn full width below the weighted options column.
            BannerAd.render(HomeBanner, Modifier.fillMaxWidth(), BannerClicks, currentComposer, 0, 0)
        }
    }
}

/** One home option: its name on a card; a tap runs [onClick]. */
@Composable
private fun HomeOptionCard(label: Int, onClick: () -> Unit) {
    // The order of the modifiers matters. The outer 8 dp padding lies outside the grey background
    // and forms the gap between cards. clickable comes after the background, so the whole card
    // reacts to a tap. The inner 24 dp padding is inside the card.
    Text(
        stringResource(label),
        Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .background(Color(0xFFF1F3F5), RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(24.dp),
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFontFamily,
    )
}

/** The premium button: the premium icon and "Get Premium" on the accent colour; a tap runs [onClick]. */
@Composable
fun ActionButton(onClick: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) {
    // clickable comes before the 16 dp padding, so the padded area is tappable too, not just the
    // icon and the text.
    Row(
        modifier
            .fillMaxWidth()
            .background(AccentColor, RoundedCornerShape(16.dp))
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image has no content description because the text beside it names the button.
        Image(painterResource(R.drawable.ic_premium), null, Modifier.size(24.dp))
        Text(
            stringResource(R.string.home_premium),
            Modifier.padding(start = 12.dp),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFontFamily,
        )
    }
}

/** A paywall section: its [icon] beside its [title]. */
@Composable
fun PaywallSection(viewModel: PaywallViewModel, title: String, icon: IconPainter, composer: Composer, changed: Int) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // icon.id is used as a drawable resource id for painterResource.
        Image(painterResource(icon.id), null, Modifier.size(24.dp))
        Text(title, Modifier.padding(start = 12.dp), fontSize = 16.sp, fontFamily = AppFontFamily)
    }
}
