/* Compose UI's currentValueOf: the value of a composition local where a modifier node (the ripple node) is attached. */
package node

import androidx.compose.runtime.CompositionLocal
import style.TimeoutConfig

object NodeLookup {
    @JvmStatic
    fun find(node: TimeoutConfig, key: CompositionLocal<*>): Any? = node.currentValueOf(key)
}
