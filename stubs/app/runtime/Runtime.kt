/*
 * Stand-in for Compose runtime types under the names the decompiled Java files use for them:
 * updateChangedFlags, a long state, a state read by a disposable and a disposable effect result.
 * The composer itself is androidx.compose.runtime.Composer, which those files import.
 */
package app.runtime

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.SnapshotMutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

object ChangedFlags {
    @JvmStatic
    fun update(flags: Int): Int = updateChangedFlags(flags)
}

/** A mutable state holding a long (mutableLongStateOf). */
class LongState(initial: Long) : SnapshotMutableState<Long>(initial) {
    var long: Long
        get() = value
        set(newValue) {
            value = newValue
        }
}

interface ColorState<T> : State<T>

interface Disposable : DisposableEffectResult
