/*
 * Material 3's Text for a String (D0_2.a) and an AnnotatedString (D0_2.b), colours and text units
 * packed in a Long and a mask leaving the parameters whose bits it has to their defaults, and the
 * circular progress indicator (Y_2.b).
 */
package n0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

private fun isDefault(mask: Int, index: Int) = mask and (1 shl index) != 0

private fun color(value: Long, mask: Int, index: Int): Color = if (isDefault(mask, index)) Color.Unspecified else Color(value)

/** A packed TextUnit: the unit type in the high 32 bits (none for Unspecified), the value's float bits in the low. */
private fun textUnit(value: Long, mask: Int, index: Int): TextUnit =
    if (isDefault(mask, index) || value ushr 32 == 0L) TextUnit.Unspecified else TextUnit(java.lang.Float.intBitsToFloat(value.toInt()))

object D0_2 {
    /** Text(String); the bits of [mask] are the untrimmed parameters' positions (color 2, fontSize 3, fontWeight 5, ...). */
    @JvmStatic
    fun a(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int
    ) = Text(
        text,
        modifier ?: Modifier,
        color(color, mask, 2),
        textUnit(fontSize, mask, 3),
        fontWeight,
        fontFamily,
        textUnit(letterSpacing, mask, 7),
        textAlign,
        textUnit(lineHeight, mask, 10),
        maxLines = if (isDefault(mask, 13)) Int.MAX_VALUE else maxLines
    )

    /** Text(AnnotatedString). */
    @JvmStatic
    fun b(
        text: AnnotatedString,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        inlineContent: Any?,
        onTextLayout: Any?,
        style: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        mask: Int
    ) = Text(text, modifier ?: Modifier, color(color, mask, 2), textUnit(fontSize, mask, 3), fontWeight, fontFamily, textAlign, textUnit(lineHeight, mask, 10))
}

object Y_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth). */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int) =
        CircularProgressIndicator(modifier, Color(color), Dp(strokeWidth))
}
