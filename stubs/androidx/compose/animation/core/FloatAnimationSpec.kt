/* Stand-in for Compose animation core's float specs: FloatAnimationSpec, and Animations, the spec of each dimension of an animated vector. */
package androidx.compose.animation.core

interface FloatAnimationSpec

interface Animations {
    operator fun get(index: Int): FloatAnimationSpec
}
