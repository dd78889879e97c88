package ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.theme.ColorConstants

/**
 * The controls menu's open/close button, as ControlsMenu calls it: the icon [iconRes] in [tint] on
 * the inactive chip, [open] while the menu is open; [iconPadding] 0 means the default padding.
 */
fun MenuToggleButton(
    iconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier,
    iconPadding: Float,
    open: Boolean,
    tint: Long,
    containerColor: Long,
    composer: Composer,
    changed: Int,
) = IconChip(
    iconRes,
    onClick,
    modifier,
    if (iconPadding == 0f) 12f else iconPadding,
    Color(if (containerColor == 0L) ColorConstants.inactiveContainer else containerColor),
    Color(tint),
)
