/* Stand-in for Compose animation's AnimatedVisibilityScope, under an invented name. */
package animation

interface VisibilityScope
