/*
 * Joins elements with ", "; an empty accumulator yields the element alone.
 */
package app.combinator

object ListJoiner : (Any?, Element) -> Any? {
    override fun invoke(s: Any?, element: Element): Any? {
        if ((s as String).isEmpty()) {
            return element.toString()
        }
        return "$s, $element"
    }
}
