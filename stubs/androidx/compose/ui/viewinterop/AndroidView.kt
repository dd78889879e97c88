/*
 * Stand-in for Compose UI's AndroidView: the view [factory] makes is made once, kept in its node,
 * and shown on the screen dump by its content description.
 */
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    update(view)
    currentComposer.emit("AndroidView", {
        it.modifier = modifier
        it.view = view
        it.drawContent = { node, _ -> node.drawings.add("view ${view.javaClass.simpleName}") }
    }) {}
}
