package com.google.android.gms.internal.measurement

import androidx.compose.foundation.Canvas
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.mivafen.HorizontalLaserState
import tasks.PendingTask
import tasks.TaskImpl
import ui.overlay.drawLaserLines
import ui.overlay.drawLevelMarker

/** Composables and helpers R8 merged under this name. */
object W1 {
    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun b(changed: Int, modifier: Modifier, composer: Composer, onDraw: (DrawScope) -> Unit) = Canvas(modifier, onDraw)

    /** GMS Tasks.forResult. */
    @JvmStatic
    fun t(result: Any?): PendingTask = TaskImpl.forResult(result)

    /** drawLaserLines. */
    @JvmStatic
    fun p(scope: DrawScope, vertical: Boolean, horizontal: Boolean) = drawLaserLines(scope, vertical, horizontal)

    /** drawLevelMarker. */
    @JvmStatic
    fun q(scope: DrawScope, state: HorizontalLaserState, color: Long) = drawLevelMarker(scope, state, color)

    /** The outlined button: [text] on a button running [onClick], a Function0 under either of its Kotlin names. */
    @JvmStatic
    fun a(text: String, onClick: Function<*>, modifier: Modifier, cornerRadius: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        Button(onClick = { (onClick as () -> Any?)() }, modifier = modifier) { Text(text) }
}
