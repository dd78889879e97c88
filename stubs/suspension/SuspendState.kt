/* Kotlin's COROUTINE_SUSPENDED marker, which ObjectHolder compares with. */
package suspension

object SuspendState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
