package compose.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import q0.h0_2

/**
 * Returns the first Activity in the context's wrapper chain, or null.
 */
object FindActivity : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val node = p1 as h0_2
        var innerContext = q0.b_2.s(node, AndroidCompositionLocals_androidKt.b) as Context?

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
