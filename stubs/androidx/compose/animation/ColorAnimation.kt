/* Stand-in for Compose animation's animateColorAsState: no animation runs, the state holds the target at once. */
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Composable
fun animateColorAsState(targetValue: Color, label: String = "ColorAnimation"): State<Color> {
    val state = remember { mutableStateOf(targetValue) }
    state.value = targetValue
    return state
}
