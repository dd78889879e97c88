/* Stand-in for androidx.core's Preconditions.checkState. */
package checks

object Assertions {
    @JvmStatic
    fun verify(message: String, condition: Boolean) {
        check(condition) { message }
    }
}
