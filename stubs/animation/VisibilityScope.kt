/* Stand-in for Compose animation's AnimatedVisibilityScope, under an invented name. */
package animation

typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
