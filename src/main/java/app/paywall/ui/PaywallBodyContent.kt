package app.paywall.ui

import ads.AdController
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function0

/**
 * The paywall's content inside ScreenScaffold: the body the offering's load status asks for
 * (error, loading or loaded), with the close button over it, which closes as back does
 * ([AdClosedCallback]: the exit interstitial when [isEnabled], then [action]).
 */
class PaywallBodyContent(
    @JvmField val isEnabled: Boolean,
    @JvmField val ad: AdController,
    @JvmField val action: () -> Any?,
    @JvmField val viewModel: PaywallViewModel,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // These numbers are the ones PaywallStateScopeUpdate reads: 0 error, 1 loading, 2 loaded.
        val which = when (viewModel.currentState().status) {
            LoadStatus.Error -> 0
            LoadStatus.Loading -> 1
            LoadStatus.Loaded -> 2
        }
        Box(modifier = Modifier.fillMaxSize()) {
            PaywallStateScopeUpdate(viewModel, Modifier, 0, which).invoke(composer, 0)
            // The close button is added after the body, so it draws over every body state.
            val close: Any = AdClosedCallback(isEnabled, action, ad, 0)
            CloseButton(close as Function0<*>, composer, 0)
        }
    }
}
