package app.combinator

object ListJoiner : (String, Element) -> String {
    override fun invoke(s: String, element: Element): String {
        if (s.isEmpty()) {
            return element.toString()
        }
        // The first element gets no leading separator, so "a" then "b" yields "a, b".
        return "$s, $element"
    }
}
