/* Stand-in for Compose UI's FocusDirection and its bridge to Android view focus. */
package app.focus

import android.graphics.Rect
import android.view.View

/** Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6, Enter 7, Exit 8. */
class FocusDirection(val value: Int)

fun toAndroidFocusDirection(direction: Int): Int? = when (direction) {
    1 -> View.FOCUS_FORWARD
    2 -> View.FOCUS_BACKWARD
    3 -> View.FOCUS_LEFT
    4 -> View.FOCUS_RIGHT
    5 -> View.FOCUS_UP
    6 -> View.FOCUS_DOWN
    else -> null
}

fun requestInteropFocus(view: View, direction: Int, rect: Rect?): Boolean = view.requestFocus(direction, rect)
