/* Stand-in for the Activity Result API's launcher: starts a request whose answer comes back to its callback. */
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)

    abstract fun unregister()
}
