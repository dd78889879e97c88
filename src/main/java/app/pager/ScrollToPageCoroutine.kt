/*
 * Animates the pager to the step held in the view model's current state.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollToPage(pagerViewModel: OnboardingViewModel) {
    animateScrollToPage(pagerViewModel.state.value.step)
}
