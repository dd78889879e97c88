/*
 * Shows one page's text above a row of numbered labels. The caller owns the selection: a tap only
 * calls onPageSelected, and the highlight moves only when the caller passes a new page. modifier
 * goes straight to the Column, and composer and changed are not read.
 */
package app.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.combinator.TransformElement
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily

/** The text of page [page] of [pages], over one number a page; a tap on a number runs [onPageSelected] with its page. */
@Composable
fun Pager(page: Int, pages: List<*>, onPageSelected: (Int) -> Any?, modifier: TransformElement, composer: Composer, changed: Int) {
    Column(modifier) {
        // A page outside the list's indices, or a null element, shows an empty string; any other
        // element shows its toString.
        Text(pages.getOrNull(page)?.toString() ?: "", fontSize = 16.sp, fontFamily = AppFontFamily)
        Row(Modifier.padding(top = 8.dp)) {
            // Labels run from 1 to pages.size, so an empty list draws no labels.
            for (index in pages.indices) {
                Text(
                    "${index + 1}",
                    Modifier.padding(horizontal = 4.dp).clickable { onPageSelected(index) },
                    color = if (index == page) AccentColor else Color.Gray,
                )
            }
        }
    }
}
