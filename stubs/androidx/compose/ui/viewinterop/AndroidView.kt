/*
 * Stand-in for Compose UI's AndroidView: a node holding a platform view, made once by its factory
 * and updated every pass; the view's content description is the node's text.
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
        it.text = view.contentDescription?.toString()
        it.drawContent = { node, _ -> node.drawings.add("view ${view.javaClass.simpleName}") }
    }) {}
}
