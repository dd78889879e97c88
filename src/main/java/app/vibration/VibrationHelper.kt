package app.vibration

import android.content.Context
import android.os.Build
import app.core.TaggedAdapter
import app.util.ObjectHolder
import haptics.HapticFeedback

/** A short haptic tick: the composed low tick from Android 12 on, a one-shot before. */
class VibrationHelper(context: Context) {
    /**
     * Build.VERSION_CODES.S is Android 12; below it the other adapter gives the tick.
     */
    private val feedback: HapticFeedback =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ObjectHolder(context) else TaggedAdapter(context)

    fun vibrate() = feedback.performFeedback()
}
