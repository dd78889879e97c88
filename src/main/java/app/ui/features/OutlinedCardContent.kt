/*
 * Composable content for a card: a centred row holding an optional subtitle above a title, plus an
 * optional footnote badge pinned to the top-end corner. Because it is a composable function type
 * over BoxScope, an instance can be passed wherever such a lambda is expected. Its own content is
 * placed in a new Box rather than in the scope it is given.
 */
package app.ui.features

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily

class OutlinedCardContent(
    val footnote: String?,
    val subtitle: String?,
    val title: String,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(outlinedContainerScope: BoxScope) {
        Box {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column {
                    // A null subtitle drops both the subtitle text and the 2dp spacer, so the
                    // title then starts at the top of the column.
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = Color(0xFF7A858E),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W200,
                            fontFamily = AppFontFamily,
                            lineHeight = 14.4.sp,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                    }
                    Text(
                        text = title,
                        color = Color.DarkGray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = AppFontFamily,
                        lineHeight = 24.sp,
                    )
                }
                // Takes the width the row has left after the column, so the texts stay at the
                // start of the row.
                Spacer(modifier = Modifier.weight(1f))
            }
            // The badge is drawn only for a non-null footnote. Because it comes after the Row in
            // the Box, it is drawn over the Row at the top-end corner.
            footnote?.let {
                // Background comes before padding, so the accent fill also covers the 6dp and 4dp
                // padding. Only the top-end and bottom-start corners are rounded, by 12dp each.
                Text(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            color = AccentColor,
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                topEnd = 12.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 12.dp,
                            ),
                        )
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFontFamily,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}
