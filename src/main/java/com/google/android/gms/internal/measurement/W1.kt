package com.google.android.gms.internal.measurement

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.features.ButtonCornerRadius
import app.ui.features.SecondaryButton
import app.ui.features.SecondaryButtonColor
import app.mivafen.HorizontalLaserState
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskImpl
import ui.overlay.drawLaserLines
import ui.overlay.drawLevelMarker

/** Composables and helpers R8 merged under this name. */
object W1 {
    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun b(changed: Int, modifier: Modifier, composer: Composer, onDraw: (DrawScope) -> Unit) = Canvas(modifier, onDraw)

    /** GMS Tasks.forResult. */
    @JvmStatic
    fun t(result: Any?): Task = TaskImpl.forResult(result)

    /** SecondaryButton; [defaults] bit 3 leaves the corner radius, bit 4 the colour to its default. [onClick] is a Function0 under either of its two Kotlin names. */
    @JvmStatic
    fun a(text: String, onClick: Function<*>, modifier: Modifier, cornerRadius: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        SecondaryButton(
            text,
            { (onClick as () -> Any?)() },
            modifier,
            if (defaults and 8 != 0) ButtonCornerRadius else cornerRadius,
            if (defaults and 16 != 0) SecondaryButtonColor else Color(color),
        )

    /** drawLaserLines. */
    @JvmStatic
    fun p(scope: DrawScope, vertical: Boolean, horizontal: Boolean) = drawLaserLines(scope, vertical, horizontal)

    /** drawLevelMarker. */
    @JvmStatic
    fun q(scope: DrawScope, state: HorizontalLaserState, color: Long) = drawLevelMarker(scope, state, color)
}
