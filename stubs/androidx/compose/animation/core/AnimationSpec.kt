/* Stand-in for Compose animation core's specs: a tween only says how long it runs. */
package androidx.compose.animation.core

interface FiniteAnimationSpec<T>

data class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0) : FiniteAnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0): TweenSpec<T> = TweenSpec(durationMillis, delayMillis)
