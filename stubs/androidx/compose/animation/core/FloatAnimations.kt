/*
 * Stand-in for Compose animation core's float animations: FloatAnimationSpec, Animations (the spec
 * of each dimension of an animated vector) and the AnimationState of a float value.
 */
package androidx.compose.animation.core

interface FloatAnimationSpec

interface Animations {
    operator fun get(index: Int): FloatAnimationSpec
}

/** The state of a float animation: where it is and how fast it moves. */
class AnimationState(var value: Float, var velocity: Float)
