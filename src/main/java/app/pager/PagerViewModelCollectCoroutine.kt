/*
 * Reports each changed current page to the view model's onPageChange, suspending until the
 * collecting coroutine is cancelled.
 */
package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun PagerState.collectPagerState(pagerViewModel: OnboardingViewModel) {
    snapshotFlow {
        currentPage
    }.collect {
        pagerViewModel.onPageChange(it)
    }
}
