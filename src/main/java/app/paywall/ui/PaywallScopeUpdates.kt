/*
 * Function objects that run a composable again with the arguments stored when they were made.
 * PaywallStateScopeUpdate picks the paywall body from which, and PaywallScreenScopeUpdate calls
 * PaywallScreen. Both ignore the Int they are called with and build their flags from the stored
 * changed value.
 */
package app.paywall.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** The restart lambda of the paywall's bodies: [which] 0 is ErrorState, 1 LoadingState, 2 LoadedState. */
class PaywallStateScopeUpdate(
    @JvmField val viewModel: PaywallViewModel,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val which: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // changed or 1 sets the lowest bit before updateChangedFlags; for example, 0 becomes 1.
        val flags = updateChangedFlags(changed or 1)
        // Any which other than 0 or 1, 2 included, falls through to LoadedState.
        when (which) {
            0 -> ErrorState(viewModel, modifier, composer, flags)
            1 -> LoadingState(viewModel, modifier, composer, flags)
            else -> LoadedState(viewModel, modifier, composer, flags)
        }
    }
}

/** The restart lambda of PaywallScreen. */
class PaywallScreenScopeUpdate(
    @JvmField val invocationSource: String,
    @JvmField val onFinish: () -> Any?,
    @JvmField val shouldExitWithAd: Boolean,
    @JvmField val viewModel: PaywallViewModel,
    @JvmField val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        PaywallScreen(invocationSource, onFinish, shouldExitWithAd, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
