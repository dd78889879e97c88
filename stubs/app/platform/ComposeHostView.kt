/*
 * Stand-in for the members of Compose UI's Android host view that its focus and apply internals
 * call: the listeners run after changes are applied, and the rect of the focused composable (none,
 * since nothing in the stand-in holds focus).
 */
package app.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect

open class ComposeHostView(context: Context) : FrameLayout(context) {
    val endApplyChangesListeners = ArrayList<() -> Unit>()

    open fun fetchFocusRect(): Rect? = null
}
