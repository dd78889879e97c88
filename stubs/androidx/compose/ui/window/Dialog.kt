/* Stand-in for Compose UI's Dialog: its content in a node over the screen; back dismisses it. */
package androidx.compose.ui.window

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun Dialog(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    BackHandler(onBack = onDismissRequest)
    currentComposer.emit("Dialog") { content() }
}
