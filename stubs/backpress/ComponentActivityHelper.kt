/* Stand-in for the ComponentActivity back fallback that the activity hands its back dispatcher. */
package backpress

fun interface ComponentActivityHelper {
    fun dispatchBackPressed()
}
