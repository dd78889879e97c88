/* Stand-in for Compose foundation's pager: it shows the current page; scrolling moves to a page at once. */
package androidx.compose.foundation.pager

import androidx.compose.foundation.layout.layoutNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class PagerState(initialPage: Int, private val pageCountProvider: () -> Int) {
    private val page = mutableIntStateOf(initialPage)

    val currentPage: Int get() = page.intValue
    val pageCount: Int get() = pageCountProvider()

    suspend fun scrollToPage(page: Int) {
        this.page.intValue = page.coerceIn(0, maxOf(pageCount - 1, 0))
    }

    suspend fun animateScrollToPage(page: Int) = scrollToPage(page)
}

/**
 * Keeps the first pageCount lambda; Compose swaps in the latest one on each composition.
 */
@Composable
fun rememberPagerState(initialPage: Int = 0, pageCount: () -> Int): PagerState = remember { PagerState(initialPage, pageCount) }

interface PagerScope

private object PagerScopeInstance : PagerScope

@Composable
fun HorizontalPager(
    state: PagerState,
    modifier: Modifier = Modifier,
    userScrollEnabled: Boolean = true,
    pageContent: @Composable PagerScope.(page: Int) -> Unit
) = layoutNode("Pager", modifier, pageContent) {
    if (state.currentPage < state.pageCount) PagerScopeInstance.pageContent(state.currentPage)
}
