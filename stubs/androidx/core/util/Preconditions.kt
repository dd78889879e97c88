/* Stand-in for androidx.core's Preconditions. */
package androidx.core.util

/**
 * Only checkNotNull is defined.
 */
object Preconditions {
    @JvmStatic
    fun <T : Any> checkNotNull(reference: T?, errorMessage: Any): T = reference ?: throw NullPointerException(errorMessage.toString())
}
