package ui.drag

import app.mivafen.MivaFenViewModel
import kotlin.jvm.internal.Ref
import pointer.PointerEvent
import pointer.PointerEventType

/**
 * Drag handler that moves the thumb with the pointer, keeps it within the
 * track bounds and reports the new offsets to [controller].
 * Every [kind] behaves the same.
 */
class DragHandler(
    val controller: MivaFenViewModel,
    val grabOffsetX: Ref.FloatRef,
    val thumbX: Ref.FloatRef,
    val grabOffsetY: Ref.FloatRef,
    val thumbY: Ref.FloatRef,
    val trackWidth: Ref.FloatRef,
    val padding: Ref.FloatRef,
    val trackHeight: Ref.FloatRef,
    val kind: Int,
) : Function1<PointerEvent, Unit> {

    override fun invoke(event: PointerEvent) {
        val controller = controller
        val uiState = controller.uiState()
        // While locked, no events are handled, so the grab offsets keep their old values.
        if (uiState.isModeLocked) return

        // Capture the grab offset on the initial touch-down so repeated
        // MOVE events are measured relative to the thumb’s last position.
        if (event.type == PointerEventType.DOWN) {
            // The grab offset is the finger position minus the thumb position, so the thumb does
            // not jump to the finger on the first move.
            grabOffsetX.element = event.position.x - thumbX.element
            grabOffsetY.element = event.position.y - thumbY.element
        }

        if (event.type == PointerEventType.MOVE) {
            // Convert finger displacement from the grab point into thumb offset.
            val newOffsetX = event.position.x - grabOffsetX.element
            val newOffsetY = event.position.y - grabOffsetY.element

            // Clamp the thumb offset to the track size minus the padding,
            // in both directions.
            val limitX = trackWidth.element - padding.element
            // Clamps to [-limitX, limitX]; for example, width 100 and padding 20 keep x within
            // ±80. A negative limit always gives limitX.
            thumbX.element = when {
                newOffsetX >= limitX -> limitX
                newOffsetX <= -limitX -> -limitX
                else -> newOffsetX
            }
            val limitY = trackHeight.element - padding.element
            thumbY.element = when {
                newOffsetY >= limitY -> limitY
                newOffsetY <= -limitY -> -limitY
                else -> newOffsetY
            }

            // The controller receives the clamped offsets, never the raw pointer values.
            controller.updateLevelValues(thumbX.element, thumbY.element)
        }
    }
}
