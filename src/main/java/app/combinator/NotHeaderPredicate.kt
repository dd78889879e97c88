/*
 * Predicate that accepts any element that is not a Header.
 */
package app.combinator

object NotHeaderPredicate : (Element) -> Boolean {
    override fun invoke(it: Element): Boolean = it !is Header
}
