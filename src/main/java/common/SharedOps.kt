package common

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.LayoutNode

/**
 * mixHash example: accumulated 1, multiplier 31, value 2L gives (1 + 2) * 31 = 93, since 2L hashes
 * to 2; an overflow wraps silently.
 */
object SharedOps {
    /** Adds the hash of [value] to [accumulated] and multiplies the sum by [multiplier]. */
    @JvmStatic
    fun mixHash(accumulated: Int, multiplier: Int, value: Long): Int = (accumulated + value.hashCode()) * multiplier

    /** The composite key hash update of a node being built (support.ComposerHelpers). */
    fun updateKeyHash(hash: Int, composer: Composer, value: Int, setter: (LayoutNode, Any?) -> Unit) =
        support.ComposerHelpers.updateCompositeKeyHash(hash, composer, value, setter)
}
