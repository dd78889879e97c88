/*
 * Stand-in for Compose's snapshot state: plain holders whose writes schedule a recomposition of
 * every live composition.
 */
package androidx.compose.runtime

import kotlin.reflect.KProperty
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/** Emits after every state write, so flows of state can read again. */
internal val stateWrites = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

open class SnapshotMutableState<T>(initial: T) : MutableState<T> {
    @Volatile
    private var current: T = initial

    override var value: T
        get() = current
        set(newValue) {
            if (current == newValue) return
            current = newValue
            stateWrites.tryEmit(Unit)
            Recomposer.invalidate()
        }

    override fun toString() = "MutableState(value=$current)"
}

class MutableIntState(initial: Int) : SnapshotMutableState<Int>(initial) {
    var intValue: Int
        get() = value
        set(newValue) {
            value = newValue
        }
}

open class MutableLongState(initial: Long) : SnapshotMutableState<Long>(initial) {
    var longValue: Long
        get() = value
        set(newValue) {
            value = newValue
        }
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)
fun mutableIntStateOf(value: Int): MutableIntState = MutableIntState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** A flow of what [block] reads, read again after each state write and emitted when it changes. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = flow {
    emit(block())
    // Reruns block after any state write, where Compose reruns only when a state that block read
    // changes.
    stateWrites.collect { emit(block()) }
}.distinctUntilChanged()
