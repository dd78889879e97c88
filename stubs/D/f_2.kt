/*
 * Helpers in one object: the sp TextUnit (packed in a Long), savedstate's Bundle writers,
 * and activity-compose's PredictiveBackHandler.
 */
package D

import android.os.Bundle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import compose.support.StateContinuation
import androidx.activity.compose.PredictiveBackHandlerCallback

object f_2 {
    /** [value].sp, packed: the unit type Sp in the high 32 bits, the value's float bits in the low. */
    @JvmStatic
    fun t(value: Int): Long = (1L shl 32) or (java.lang.Float.floatToRawIntBits(value.toFloat()).toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun h(): Bundle = Bundle()

    @JvmStatic
    fun A(key: String, value: String, bundle: Bundle) = bundle.putString(key, value)

    @JvmStatic
    fun z(bundle: Bundle, key: String, value: Bundle) = bundle.putBundle(key, value)

    @JvmStatic
    fun B(bundle: Bundle, key: String, value: List<String>) = bundle.putStringArrayList(key, ArrayList(value))

    /**
     * PredictiveBackHandler(enabled, onBack): while composed, back presses run the suspend [onBack]
     * with the flow of back progress (empty, since no gesture is tracked).
     */
    @JvmStatic
    fun b(enabled: Boolean, onBack: (Any?, Any?) -> Any?, composer: Composer, changed: Int) {
        val owner = composer.consume(LocalOnBackPressedDispatcherOwner)
            ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
        composer.startGroup("PredictiveBackHandler")
        try {
            val scope = rememberCoroutineScope()
            val callback = composer.cache(false) { PredictiveBackHandlerCallback(enabled, scope, onBack) }
            callback.onBack = onBack
            q0.b_2.g(enabled, composer, StateContinuation(callback, enabled, null))
            DisposableEffect(owner) {
                owner.onBackPressedDispatcher.addCallback(owner, callback)
                onDispose { callback.remove() }
            }
        } finally {
            composer.endGroup()
        }
    }
}
