package compose.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.ui.platform.LocalContext

import androidx.compose.runtime.Composer

/**
 * Returns the first Activity in the context's wrapper chain, or null.
 */
object FindActivity : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val node = p1 as Composer
        var innerContext = node.consume(LocalContext) as Context?

        // 1. Unwrap the context if it is a ContextWrapper (e.g., ContextThemeWrapper)
        while (innerContext is ContextWrapper) {
            // 2. Check if the current context layer is an Activity
            if (innerContext is Activity) {
                return innerContext
            }
            innerContext = innerContext.baseContext
        }

        // Reached when the context is null or the chain ends at a non-wrapper without finding an
        // Activity.
        return null
    }
}
