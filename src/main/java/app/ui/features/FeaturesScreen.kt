/*
 * Lays out the five feature strings in centred rows of two, with a small AccentColor dot between
 * the items of a row. Each row measures its own width after layout and sizes every text to half of
 * it. The first composition therefore lays the texts out at zero width, and a second follows once
 * the size is known.
 */
package app.ui.features

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily

@Composable
fun LoadingIndicator(
    modifier: Modifier,
) {
    // The caller's modifier comes first, so any padding passed in surrounds the 6dp square, and
    // the circle, which fills that square, stays 6dp across.
    Canvas(modifier = modifier.size(6.dp)) {
        drawCircle(color = AccentColor)
    }
}

val iconResIds = listOf(
    R.string.feature_1,
    R.string.feature_2,
    R.string.feature_3,
    R.string.feature_4,
    R.string.feature_5,
)

@Composable
fun TwoColumnFeatures(modifier: Modifier) {
    val features = iconResIds.map {
        stringResource(it)
    }
    // Five strings give rows [1, 2], [3, 4] and [5], so the last row holds a single text.
    val chunks = features.chunked(2)

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            chunks.forEachIndexed { index, iconPairs ->
                FeatureTexts(iconPairs)

                // Spacers go only between rows, so three rows get two 12dp gaps and none follows
                // the last.
                if (index < chunks.size - 1) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}

@Composable
fun FeatureTexts(
    features: List<String>,
) {
    // Pixel width of the Box, kept across recompositions. It starts at 0 and is set by
    // onSizeChanged below.
    var rowWidth by remember { mutableIntStateOf(0) }
    val rowWidthDp = with(LocalDensity.current) { rowWidth.toDp() }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { rowWidth = it.width },
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            features.forEachIndexed { index, feature ->
                if (index != 0) {
                    // The dot goes before every item but the first, so a pair gets one dot and a
                    // lone item gets none.
                    LoadingIndicator(Modifier.padding(horizontal = 12.dp))
                }

                // Each feature takes half of the measured row width.
                Text(
                    text = feature,
                    modifier = Modifier.width(rowWidthDp * 0.5f),
                    color = Color.DarkGray,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                )
            }
        }
    }
}
