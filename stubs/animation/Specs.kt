/*
 * Stand-in for Compose animation-core under invented names: a float animation state and how one
 * is made (AnimationState(initialValue, initialVelocity) with R8's mask of defaulted arguments), a
 * decay spec, float specs (a spring among them) and the provider of one spec for each dimension.
 */
package animation

class FloatAnimationState(var value: Float, var velocity: Float)

object AnimationStates {
    fun create(initialValue: Float, initialVelocity: Float, defaultsMask: Int) = FloatAnimationState(initialValue, initialVelocity)
}

/** A decay: where a value moving at some velocity comes to rest. */
interface DecaySpec {
    fun targetValue(initialValue: Float, initialVelocity: Float): Float
}

/** A FloatAnimationSpec. */
interface FloatSpec

class SpringFloatSpec(val dampingRatio: Float, val visibilityThreshold: Float) : FloatSpec

/** The spec of each dimension of an animated vector. */
interface SpecProvider {
    fun get(index: Int): FloatSpec
}
