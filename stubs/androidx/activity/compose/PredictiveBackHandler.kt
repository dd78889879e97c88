/*
 * Stand-in for activity-compose's PredictiveBackHandlerCallback: a back callback that runs the
 * handler's suspend onBack in its scope. [g] is isActive, [a] isEnabled, [f] the running back
 * instance and [c] the enabled-changed callback, as the handler's enabled-state lambda reads them.
 */
package androidx.activity.compose

import androidx.activity.OnBackPressedCallback
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

class PredictiveBackHandlerCallback(enabled: Boolean, private val scope: CoroutineScope, var onBack: (Any?, Any?) -> Any?) :
    OnBackPressedCallback(enabled) {
    @JvmField
    var g: Boolean = false

    @JvmField
    var f: OnBackInstance? = null

    var a: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    val c: Any? get() = enabledChangedCallback

    override fun handleOnBackPressed() {
        f?.g()
        val handler = onBack
        f = OnBackInstance(scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { handler(emptyFlow<Any>(), it) } })
        g = false
    }
}

/** One run of a back handler's onBack; [g] cancels it. */
class OnBackInstance(private val job: Job) {
    fun g() = job.cancel()
}
