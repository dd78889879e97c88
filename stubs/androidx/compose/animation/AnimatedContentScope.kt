/* Stand-in for Compose animation's AnimatedContentScope: the scope a navigation destination's content runs in. Nothing animates here. */
package androidx.compose.animation

interface AnimatedContentScope
