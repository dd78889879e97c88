/*
 * Compose animation core's AnimationState(initialValue, initialVelocity) with a mask of the arguments
 * left to their defaults, and stand-ins for a decay spec and a spring spec.
 */
package animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.FloatAnimationSpec

object AnimationStates {
    fun create(initialValue: Float, initialVelocity: Float, defaultsMask: Int) = AnimationState(initialValue, initialVelocity)
}

/** A decay: where a value moving at some velocity comes to rest. */
interface DecaySpec {
    fun targetValue(initialValue: Float, initialVelocity: Float): Float
}

/** A spring with [dampingRatio] that settles within [visibilityThreshold]. */
class SpringFloatSpec(val dampingRatio: Float, val visibilityThreshold: Float) : FloatAnimationSpec
