/* Kotlin's Unit under the name TaggedAdapter completes the billing-ready signal with. */
package outcome

object Done {
    @JvmField
    val INSTANCE: Unit = Unit
}
