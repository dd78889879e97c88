/* Stand-in for Compose UI's AndroidComposeView as its callbacks see it: listeners run after changes apply, and the focused rect. */
package app.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect

open class ComposeHostView(context: Context) : FrameLayout(context) {
    val endApplyChangesListeners = ArrayList<() -> Unit>()

    open fun fetchFocusRect(): Rect? = null
}
