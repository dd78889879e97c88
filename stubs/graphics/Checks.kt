/* Compose UI's precondition helper: throws IllegalArgumentException with the message. */
package graphics

object Checks {
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
