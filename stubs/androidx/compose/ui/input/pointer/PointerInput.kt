/*
 * Stand-in for Compose UI's pointerInput: the node keeps the handler its pointer events go to, and a
 * host hands it each event as it comes; no gesture detection runs.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier
import app.combinator.Element
import pointer.PointerEvent

/** The pointer handler of a node. */
class PointerInputElement(val key: Any?, val onEvent: (PointerEvent) -> Unit) : Element {
    override fun toString() = "pointerInput"
}

/**
 * Takes a per-event handler here; Compose takes a suspending scope block.
 */
fun Modifier.pointerInput(key1: Any?, onEvent: (PointerEvent) -> Unit): Modifier = this then PointerInputElement(key1, onEvent)
