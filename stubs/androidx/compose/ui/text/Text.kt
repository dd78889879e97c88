/* Stand-in for Compose UI text types: font weight and family, alignment, styles and annotated strings. */
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified
)

data class SpanStyle(val color: Color = Color.Unspecified, val fontWeight: FontWeight? = null)

/** A string with styled ranges; only the text shows on the screen dump. */
class AnnotatedString(val text: String, val spans: List<Pair<IntRange, SpanStyle>> = emptyList()) {
    override fun toString() = text

    class Builder {
        private val text = StringBuilder()
        private val spans = ArrayList<Pair<IntRange, SpanStyle>>()
        private val open = ArrayList<Pair<Int, SpanStyle>>()

        fun append(value: String) = apply { text.append(value) }
        fun append(value: Char) = apply { text.append(value) }

        fun pushStyle(style: SpanStyle): Int {
            open.add(text.length to style)
            return open.size - 1
        }

        /**
         * An index past the open styles does nothing here; Compose throws.
         */
        fun pop(index: Int) {
            while (open.size > index) {
                val (start, style) = open.removeAt(open.size - 1)
                spans.add(start until text.length to style)
            }
        }

        fun toAnnotatedString() = AnnotatedString(text.toString(), spans.toList())

        // Short forms: the text itself, pushStyle, pop and toAnnotatedString.
        val X: StringBuilder get() = text
        fun d(style: SpanStyle): Int = pushStyle(style)
        fun c(index: Int) = pop(index)
        fun e(): AnnotatedString = toAnnotatedString()
    }
}
