/*
 * A provider of a State that is also Compose's ColorProducer: the ripple's colour producer hands out
 * the state of its node.
 */
package state

import androidx.compose.ui.graphics.ColorProducer

/** A state a provider hands out; nothing reads it further. */
interface State

interface StateProvider : ColorProducer {
    fun getState(): State
}
