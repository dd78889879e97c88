/* Stand-in for Compose UI's precondition helper under an invented name. */
package graphics

object Checks {
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
