/*
 * Compose animation-core under a second set of invented names: the spec provider and its specs
 * (see package animation), the arcs of an ArcSpline, how an animation state is made, and the spec
 * a snap animation runs with.
 */
package motion

typealias ItemSource = animation.SpecProvider

typealias ItemView = animation.FloatSpec

typealias MotionStates = animation.AnimationStates

typealias RenderSession = androidx.compose.animation.core.FiniteAnimationSpec<Float>

/** One arc of an ArcSpline: in [mode], from (x1, y1) at [time1] to (x2, y2) at [time2]. */
class MeshPatch(
    val mode: Int,
    val time1: Float,
    val time2: Float,
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
)
