package text

/**
 * Example: a builder holding "a", text "b" and end ';' returns "ab;". The builder keeps the
 * appended text.
 */
object StringJoiner {
    /** Appends [text] and then [end] to [builder] and returns the whole string. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, text: String, end: Char): String = builder.append(text).append(end).toString()
}
