package app.ui.features

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily

/** The buttons' corner radius, in dp, where the caller leaves it to its default. */
const val ButtonCornerRadius = 12f

/** The secondary button's colour where the caller leaves it to its default. */
val SecondaryButtonColor = Color.DarkGray

/** The filled accent button: the paywall's purchase, the sheets' and cards' actions, the onboarding's Continue; an optional icon follows the text. */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    cornerRadius: Float = ButtonCornerRadius,
) {
    // The fill comes before the padding, so the 16dp vertical padding lies inside the accent
    // shape. cornerRadius is in dp, and the default 12 gives 12.dp corners.
    Button(
        onClick = onClick,
        modifier = modifier
            .background(AccentColor, RoundedCornerShape(cornerRadius.dp))
            .padding(vertical = 16.dp),
    ) {
        // The text is black, to read on the accent fill.
        Text(
            text = text,
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
        )
        // Without iconRes the text stands alone, with no spacer. The compiled overload also drops
        // the icon when defaults has bit 3 set (value 8), whatever iconRes is; for example,
        // defaults = 24 drops the icon and uses the default radius.
        if (iconRes != null) {
            // An 8dp gap separates the text from the 20dp icon.
            Spacer(modifier = Modifier.width(8.dp))
            Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
        }
    }
}

/** The outlined button: the paywall's retry and the cards' other action, outline and text in [color]. */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    cornerRadius: Float = ButtonCornerRadius,
    color: Color = SecondaryButtonColor,
) {
    // The border comes before the padding, so the 16dp vertical padding lies inside the 1dp
    // outline.
    Button(
        onClick = onClick,
        modifier = modifier
            .border(1.dp, color, RoundedCornerShape(cornerRadius.dp))
            .padding(vertical = 16.dp),
    ) {
        // The text takes the outline's colour, so one argument sets both.
        Text(
            text = text,
            color = color,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * [PrimaryButton] in its compiled form, as the Java restart lambdas call it: [defaults] bit 3 leaves
 * the icon out, bit 4 the corner radius to its default. [onClick] is a Function0 under either of
 * its two Kotlin names.
 */
@Composable
fun PrimaryButton(text: String, onClick: Function<*>, modifier: Modifier, iconRes: Int?, cornerRadius: Float, composer: Composer, changed: Int, defaults: Int) =
    PrimaryButton(
        text,
        { (onClick as () -> Any?)() },
        modifier,
        if (defaults and 8 != 0) null else iconRes,
        if (defaults and 16 != 0) ButtonCornerRadius else cornerRadius,
    )

/**
 * [SecondaryButton] in its compiled form, as the Java restart lambdas call it: [defaults] bit 3
 * leaves the corner radius, bit 4 the colour to its default. [onClick] as in [PrimaryButton].
 */
@Composable
fun SecondaryButton(text: String, onClick: Function<*>, modifier: Modifier, cornerRadius: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
    SecondaryButton(
        text,
        { (onClick as () -> Any?)() },
        modifier,
        if (defaults and 8 != 0) ButtonCornerRadius else cornerRadius,
        if (defaults and 16 != 0) SecondaryButtonColor else Color(color),
    )
