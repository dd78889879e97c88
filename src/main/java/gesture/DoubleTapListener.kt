package gesture

import android.view.GestureDetector
import android.view.MotionEvent
import input.GestureCallback

// ------------------------------------------------------------------------
// Double-tap listener for a GestureDetector.
// ------------------------------------------------------------------------

class DoubleTapListener(
    val callback: GestureCallback,
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Hands the tap position to the callback; returning true reports the double tap as handled.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        callback.onDoubleTap(e.x,
        e.y)
        return true
    }
}
