/*
 * Stand-in for Compose UI's focus interop with Android views: the focus direction, its Android
 * equivalent, and a focus request on a view.
 */
package app.focus

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/** Next 1, Previous 2, Left 3, Right 4, Up 5, Down 6, Enter 7, Exit 8. */
class FocusDirection(val value: Int)

/** The View.FOCUS_* direction of a focus direction, or null for one that has none (Enter, Exit). */
fun toAndroidFocusDirection(direction: Int): Int? = when (direction) {
    1 -> View.FOCUS_FORWARD
    2 -> View.FOCUS_BACKWARD
    3 -> View.FOCUS_LEFT
    4 -> View.FOCUS_RIGHT
    5 -> View.FOCUS_UP
    6 -> View.FOCUS_DOWN
    else -> null
}

/** Moves focus into [view] from [direction], starting from [rect] when there is one. */
fun requestInteropFocus(view: View, direction: Int?, rect: Rect?): Boolean = when {
    direction == null -> view.requestFocus()
    view !is ViewGroup -> view.requestFocus(direction, rect)
    view.isFocused -> true
    else -> view.requestFocus(direction, rect)
}
