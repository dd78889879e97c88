/*
 * Compose runtime pieces as the app's Java composables use them: updateChangedFlags, a mutable long
 * state read and written as [LongState.long], a State that a disposable effect reads, and a
 * disposable effect result.
 */
package app.runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = updateChangedFlags(flags)
}

/** A MutableLongState whose value is also [long]. */
class LongState(initial: Long) : MutableLongState(initial) {
    var long: Long
        get() = longValue
        set(newValue) {
            longValue = newValue
        }
}

interface ColorState<T> : State<T>

interface Disposable : DisposableEffectResult
