/*
 * Combines two modifiers into one that folds, tests and compares them as a pair, always handling
 * first before second.
 */
package app.combinator

import androidx.compose.ui.Modifier
import text.StringJoiner

class ComposedTransform(
    val first: Modifier,
    val second: Modifier,
) : Modifier {
    override fun apply(initial: Any?, operation: (Any?, Element) -> Any?): Any? {
        // The second fold starts from the first fold's result, so first's elements are seen before
        // second's.
        val intermediate = first.apply(initial, operation)
        return second.apply(intermediate, operation)
    }

    override fun accepts(predicate: (Element) -> Boolean): Boolean {
        // Returns true only when both accept; second is not asked when first fails.
        return first.accepts(predicate) && second.accepts(predicate)
    }

    override fun equals(other: Any?): Boolean {
        if (other is ComposedTransform) {
            val that = other
            if (this.first == that.first) {
                return second == that.second
            } else return false
        } else return false
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        // second is weighted by 31, so swapping the pair usually changes the hash.
        result = 31 * second.hashCode() + result
        return result
    }

    override fun toString(): String {
        val tStr = apply("", ListJoiner) as String
        return StringJoiner.appendAndBuild(StringBuilder("["), tStr, ']')
    }
}
