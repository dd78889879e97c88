/*
 * Stand-in for Material 3's ModalBottomSheet: its content in a node over the screen, with the scrim
 * (named as Material names it to screen readers) and back dismissing it.
 */
package androidx.compose.material3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
fun ModalBottomSheet(onDismissRequest: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    BackHandler(onBack = onDismissRequest)
    val composer = currentComposer
    composer.emit("ModalBottomSheet", { it.modifier = modifier }) {
        composer.emit("Scrim", {
            it.modifier = Modifier.clickable(onClick = onDismissRequest)
            it.text = "Close sheet"
        }) {}
        ColumnScopeInstance.content()
    }
}
