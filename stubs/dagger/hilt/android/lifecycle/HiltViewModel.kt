/* Stand-in for Hilt's @HiltViewModel: marks a view model the Hilt factory builds. */
package dagger.hilt.android.lifecycle

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class HiltViewModel
