/* Stand-in for one arc of Compose animation core's ArcSpline. */
package motion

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
