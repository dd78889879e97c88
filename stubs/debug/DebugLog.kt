/* Stand-in for Compose's precondition helper: a failed check throws. */
package debug

object DebugLog {
    fun reportError(message: String): Nothing = throw IllegalStateException(message)
}
