/*
 * Stand-in for Compose UI's pointer input data: a pointer as an input event reports it
 * (PointerEventRecord, Compose's PointerInputEventData), the change made of it (PointerChange,
 * PointerInputChange) and what is kept of a pointer between events (PointerState,
 * PointerInputData). Positions and deltas are packed offsets.
 */
package pointer

class PointerEventRecord(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val screenPosition: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalPosition: Long,
)

class PointerChange(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalPosition: Long,
)

class PointerState(val uptime: Long, val screenPosition: Long, val down: Boolean)
