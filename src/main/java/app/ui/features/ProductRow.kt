package app.ui.features

import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.drawBehind
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.dp

/** The fill of a selected product row; unselected rows are white. */
val SelectedRowFill = Color(0xFFFFF3D6)

/**
 * One product of the paywall: an [OutlinedCardContent] card with the product's [title], its
 * [description] above it and its [price] in the corner badge, on a rounded outline that is
 * filled and drawn thicker when [selected].
 */
@Composable
fun ProductRow(
    title: String,
    description: String,
    price: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on selected, the paint is rebuilt only when the selection changes.
    val paint = remember(selected) { Paint().apply { color = if (selected) SelectedRowFill else Color.White } }
    // Selected rows get a 2dp outline and others 1dp, both with 12dp corners.
    val outline = RoundRectPainter(12.dp, paint, if (selected) 2.dp else 1.dp)
    // The row is 72dp high whatever its content, and a tap anywhere on it runs onClick.
    Box(
        modifier = modifier
            .height(72.dp)
            .drawBehind(outline)
            .clickable(onClick = onClick),
    ) {
        OutlinedCardContent(price, description, title).invoke(this)
    }
}

/** The paywall's header decoration: an accent arc under the header text. */
@Composable
fun PaywallHeaderArt(modifier: Modifier = Modifier) {
    // The paint is made once and kept across recompositions.
    val paint = remember { Paint().apply { color = Color.White } }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
            .drawBehind {
                // Half the width is converted to dp for ArcPainter; a 360dp-wide box gives 180dp.
                // 3.1415927f is pi as a Float.
                ArcPainter((size.width / 2f).toDp(), 48.dp, 24.dp, 3.1415927f, paint).invoke(this)
            },
    )
}
