/*
 * Invented names of two merged interfaces: a provider of a State, and Compose's ColorProducer (see
 * style.ColorSource), which R8 merged into it.
 */
package state

/** A state a provider hands out; nothing reads it further. */
interface State

interface StateProvider : style.ColorSource {
    fun getState(): State
}
