/* Stand-in for Compose UI's AndroidComposeView as its focus callbacks see it: a view that can drop its focus. */
package common

import android.content.Context
import android.view.View

open class FocusableView(context: Context) : View(context) {
    open fun resetFocus() {
        clearFocus()
    }
}
