package com.google.android.gms.internal.measurement

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import app.material.Decoration
import java.util.regex.Matcher
import ui.components.IconChip

/** Composables and helpers R8 merged under this name. */
object x1_2 {
    /** painterResource(id). */
    @JvmStatic
    fun z(id: Int, changed: Int, composer: Composer): Painter = painterResource(id)

    /** Whether platform tracing is on. */
    @JvmStatic
    fun x(): Boolean = android.os.Trace.isEnabled()

    /** A trace section label, cut to the 127 characters the platform allows. */
    @JvmStatic
    fun D(label: String): String = if (label.length <= 127) label else label.substring(0, 127)

    /** The next match of [matcher]'s pattern in [input] from [from], or null. */
    @JvmStatic
    fun h(matcher: Matcher, from: Int, input: CharSequence): MatchResult? = matcher.pattern().toRegex().find(input, from)

    /**
     * IconChip. [defaults] has a bit for each parameter the caller left to its default: bit 4 the
     * padding, bit 5 the chip colour, bit 6 the icon colour. No caller sets the parameters named
     * unknown*; what they were is not known.
     */
    @JvmStatic
    fun a(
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

    /** composable(route, arguments, content) on the navigation graph being built. */
    @JvmStatic
    fun m(
        builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument?>?,
        content: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, *>, defaults: Int
    ) = builder.composable(route, arguments, content, defaults)
}
