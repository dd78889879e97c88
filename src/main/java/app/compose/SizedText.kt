package app.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.material.Decoration

/** A text of [fontSize] and [lineHeight] (packed text units) in [style]; null [style] and [modifier] are the plain ones. */
@Composable
fun SizedText(
    text: String,
    fontSize: Long,
    lineHeight: Long,
    style: TextStyle?,
    modifier: Modifier?,
    fontFamily: Decoration?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = Text(
    text,
    modifier ?: Modifier,
    fontSize = TextUnit(Float.fromBits(fontSize.toInt())),
    lineHeight = TextUnit(Float.fromBits(lineHeight.toInt())),
    style = style ?: TextStyle(),
)
