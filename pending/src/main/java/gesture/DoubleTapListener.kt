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
     * Returning true reports the double tap as handled, whatever the callback does.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The tap position is read but not used further.
        e.x
        e.y
        return true
    }
}
