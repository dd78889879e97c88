package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.material.Decoration
import androidx.compose.ui.unit.dp
import com.alreno.dalledor.R

/** What the app's icon buttons say to a screen reader, by icon, when the caller gives no label. */
private val iconDescriptions = mapOf(
    R.drawable.ic_close to R.string.icon_close,
    R.drawable.ic_menu to R.string.icon_menu,
    R.drawable.ic_flashlight to R.string.icon_flashlight,
    R.drawable.ic_lock to R.string.icon_lock,
    R.drawable.ic_calibration to R.string.icon_calibration,
    R.drawable.ic_grid_lines to R.string.icon_grid_lines,
    R.drawable.ic_laser_lines to R.string.icon_laser_lines,
)

/**
 * An icon button: the drawable [iconRes] tinted [contentColor] on a rounded [containerColor] chip,
 * [iconPadding] dp around it, named [label] (or what the icon stands for); [selected] marks a switch
 * that is on.
 */
@Composable
fun IconChip(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconPadding: Float = 8f,
    containerColor: Color = Color.Transparent,
    contentColor: Color = Color.White,
    label: String? = null,
    selected: Boolean = false,
) {
    // An explicit label wins. Example: ic_close with no label reads the icon_close string. Icons
    // missing from the map get no description.
    val description = label ?: iconDescriptions[iconRes]?.let { stringResource(it) }
    val shape = RoundedCornerShape(12.dp)
    // The clip comes before the background and the click, so both the fill and the ripple follow
    // the 12 dp corners. The padding comes last, so the tap area includes it.
    Box(modifier.clip(shape).background(containerColor, shape).clickable(onClickLabel = description, onClick = onClick).padding(iconPadding.dp)) {
        // " (on)" is appended only when the chip is selected and a description exists.
        Image(
            painterResource(iconRes),
            if (selected && description != null) "$description (on)" else description,
            Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(contentColor)
        )
    }
}

/**
 * [IconChip] in its compiled form, as the Java restart lambda and the item list call it. [defaults]
 * has a bit for each parameter the caller left to its default: bit 4 the padding, bit 5 the chip
 * colour, bit 6 the icon colour. No caller sets the parameters named unknown*; what they were is not
 * known.
 */
@Composable
fun IconChip(
    iconRes: Int, onClick: Function<*>, modifier: Modifier, unknown3: Float, iconPadding: Float, containerColor: Long,
    contentColor: Long, label: String?, unknown8: Long, unknown9: Long, unknown10: TextStyle?, unknown11: Float,
    selected: Boolean, unknown13: Decoration?, unknown14: Long, composer: Composer, changed: Int, changed1: Int, defaults: Int
) = IconChip(
    iconRes,
    { (onClick as () -> Any?)() },
    modifier,
    if (defaults and 16 != 0) 8f else iconPadding,
    if (defaults and 32 != 0) Color.Transparent else Color(containerColor),
    if (defaults and 64 != 0) Color.White else Color(contentColor),
    label,
    selected,
)
