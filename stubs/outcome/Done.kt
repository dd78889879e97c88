/* Kotlin's Unit, the value TaggedAdapter completes the billing-ready signal with. */
package outcome

object Done {
    @JvmField
    val INSTANCE: Unit = Unit
}
