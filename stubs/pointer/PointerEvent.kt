/* Stand-in for Compose UI's pointer events as the drag handler reads them: the event type and where the pointer is. */
package pointer

import androidx.compose.ui.geometry.Offset

enum class PointerEventType { DOWN, MOVE, UP }

class PointerEvent(val type: PointerEventType, val position: Offset)
