/* Stand-in for the screen-flash target that CameraX's timeout task waits on. */
package completion

/** Something that calls [done] once it has finished, at the latest by [deadlineMillis]. */
interface CompletionTarget {
    fun apply(deadlineMillis: Long, done: Runnable)
}
