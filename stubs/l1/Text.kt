/* Compose UI's SpanStyle made with its defaults, the colour packed in a Long. */
package l1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

/** SpanStyle(color, fontSize, fontWeight, ...) with its defaults; [mask] bit 0 leaves the colour, bit 2 the weight to the default. */
fun B_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontStyle: Any?,
    fontSynthesis: Any?,
    fontFamily: Any?,
    fontFeatureSettings: Any?,
    letterSpacing: Long,
    baselineShift: Any?,
    textGeometricTransform: Any?,
    localeList: Any?,
    background: Long,
    textDecoration: Any?,
    shadow: Any?,
    mask: Int
): SpanStyle = SpanStyle(if (mask and 1 != 0) Color.Unspecified else Color(color), if (mask and 4 != 0) null else fontWeight)
