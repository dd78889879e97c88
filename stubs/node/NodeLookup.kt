/* Stand-in for Compose UI's currentValueOf (a modifier node reading a composition local) under an invented name. */
package node

import androidx.compose.runtime.CompositionLocal
import style.TimeoutConfig

object NodeLookup {
    @JvmStatic
    fun find(node: TimeoutConfig, key: CompositionLocal<*>): Any? = node.currentValueOf(key)
}
