/*
 * Material 3's Text as plain functions taking the composer (colours and text units as packed longs,
 * a mask of defaulted arguments last), and the ripple: its local and its specs.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString
import text.WeightRef

object Texts {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // Only the modifier and the text reach the node: colour, size, weight, alignment, line
        // limits and style are ignored, unlike Material 3's Text, which applies them.
        composer.emit("Text", {
            it.modifier = modifier ?: Modifier
            it.text = text
        }) {}
    }

    /**
     * Only the plain text is shown, so span styles, inline content and onTextLayout are lost,
     * unlike Material 3's Text.
     */
    fun styledText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int
    ) = text(
        text.text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults
    )
}

object TextComposables {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: WeightRef?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = Texts.text(
        text, modifier, color, fontSize, fontWeight?.weight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults
    )
}

/** A ripple indication: bounded or not, in [color] (Unspecified for the theme's). */
data class RippleSpec(val bounded: Boolean, val color: Long)

object RippleDefaults {
    val localConfig: CompositionLocal<*> = compositionLocalOf<RippleSpec?> { null }
    val defaultRipple = RippleSpec(true, Color.Unspecified.value)
}
