package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import java.util.regex.Matcher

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
}
