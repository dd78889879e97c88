package com.google.android.gms.internal.measurement

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import tasks.PendingTask
import tasks.TaskImpl

/** Composables and helpers R8 merged under this name. */
object W1 {
    /** Canvas(modifier, onDraw). */
    @JvmStatic
    fun b(changed: Int, modifier: Modifier, composer: Composer, onDraw: (DrawScope) -> Unit) = Canvas(modifier, onDraw)

    /** GMS Tasks.forResult. */
    @JvmStatic
    fun t(result: Any?): PendingTask = TaskImpl.forResult(result)
}
