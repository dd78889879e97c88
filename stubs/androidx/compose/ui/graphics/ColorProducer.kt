/* Stand-in for Compose UI's ColorProducer: a colour read when it is needed. */
package androidx.compose.ui.graphics

/**
 * Compose's ColorProducer returns a Color from invoke, not a Long.
 */
fun interface ColorProducer {
    /** The colour, packed in a Long; 16 is Color.Unspecified. */
    fun getTimeoutMillis(): Long
}
