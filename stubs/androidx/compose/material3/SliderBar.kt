/* Stand-in for Material 3's Slider composable: a node showing its value in its range. */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f
) {
    // onValueChange and enabled are ignored, so no drag changes the value.
    currentComposer.emit("Slider", {
        it.modifier = modifier
        it.drawContent = { node, _ -> node.drawings.add("slider $value in $valueRange") }
    }) {}
}
