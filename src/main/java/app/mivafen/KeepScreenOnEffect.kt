/*
 * A single callable whose behaviour depends on which constructor built it. In case 0 it is a
 * disposable-effect body: when not enabled it adds FLAG_SECURE to the activity's window, and it
 * registers an onDispose that clears that flag. In case 1 it calls the stored function only when
 * enabled, and it always returns Unit.
 */
package app.mivafen

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectScope

class KeepScreenOnEffect private constructor(
    private val caseId: Int,
    val target: Any?,
    val enabled: Boolean
) : (Any?) -> Any? {

    constructor(activity: Activity?, enabled: Boolean) : this(
        caseId = 0,
        target = activity,
        enabled = enabled
    )

    constructor(enabled: Boolean, onTarget: () -> Unit) : this(
        caseId = 1,
        target = onTarget,
        enabled = enabled
    )

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val scope = p1 as DisposableEffectScope
                val win = (target as Activity?)?.window
                // Blocks screenshots of the window unless enabled
                if (!enabled) win?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                // Returns the result of onDispose. With a null activity, both adding and clearing
                // the flag are skipped.
                return scope.onDispose { win?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                if (enabled) (target as (() -> Unit)).invoke()
                return Unit
            }
        }
    }
}
