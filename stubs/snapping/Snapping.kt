/*
 * Stand-in for Compose foundation's snap fling internals: the two approach animations (to a target,
 * and a decay) and the animations they run. There are no frames: an animation reaches its end in one
 * step, scrolling by the whole distance at once.
 */
package snapping

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import animation.DecaySpec
import kotlin.coroutines.Continuation
import kotlin.math.abs

/** An AnimationResult: the offset left to go, and the state the animation ended in. */
class AnimationOutcome(val remainingOffset: Float, val state: AnimationState)

/** The approach of a snap that animates towards its target (TargetApproachAnimation). */
interface SnapApproach {
    fun approach(scope: ScrollScope, offset: Float?, velocity: Float?, onStep: (Float) -> Unit, handle: Continuation<Any?>): Any?
}

/** The approach of a snap that decays (DecayApproachAnimation). */
interface ApproachAnimation {
    fun approach(scope: ScrollScope, offset: Float, velocity: Float, onStep: (Float) -> Unit, task: Continuation<Any?>): Any?
}

object SnapAnimations {
    /** animateWithTarget: scrolls to [targetOffset], going no further than [cancelOffset]. */
    fun animate(
        scope: ScrollScope, targetOffset: Float, cancelOffset: Float, state: AnimationState, spec: FiniteAnimationSpec<Float>,
        onStep: (Float) -> Unit, handle: Continuation<Any?>
    ): Any? {
        // The spec goes unused, and the whole distance is scrolled in one step, unlike Compose,
        // which runs the spec frame by frame.
        val value = coerceToTarget(targetOffset, cancelOffset)
        val consumed = scope.scrollBy(value)
        onStep(value)
        state.value = value
        return AnimationOutcome(targetOffset - consumed, state)
    }

    /** animateDecay: scrolls as far as the decay goes from the state's velocity, up to [targetOffset]. */
    fun animateDecay(
        scope: ScrollScope, targetOffset: Float, state: AnimationState, spec: DecaySpec, onStep: (Float) -> Unit, task: Continuation<Any?>
    ): Any? {
        val decayed = spec.targetValue(state.value, state.velocity)
        val value = if (abs(decayed) >= abs(targetOffset)) coerceToTarget(decayed, targetOffset) else decayed
        scope.scrollBy(value)
        onStep(value)
        state.value = value
        return AnimationOutcome(targetOffset - value, state)
    }

    private fun coerceToTarget(value: Float, target: Float): Float = when {
        target == 0f -> 0f
        target > 0 -> value.coerceAtMost(target)
        else -> value.coerceAtLeast(target)
    }
}
