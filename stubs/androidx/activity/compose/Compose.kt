/*
 * Stand-in for activity-compose: setContent gives the activity a plain host view, LocalActivity,
 * and BackHandler, a back callback that lives as long as its place in the composition.
 */
package androidx.activity.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** The activity of the host, found through the context's wrappers. */
val LocalActivity = compositionLocalOf<Activity?> { null }

val LocalOnBackPressedDispatcherOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Makes [content] the activity's content, in a host view that provides the activity's owners. This is the
 * compiled form: [content] takes the composer and its change flags.
 */
fun ComponentActivity.setContent(content: (Composer, Int) -> Any?) {
    val existing = (window.decorView.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0) as? ComposeView
    val view = existing ?: ComposeView(this).also { setContentView(it) }
    view.setContent(
        listOf(
            LocalActivity provides this,
            LocalLifecycleOwner provides this,
            LocalViewModelStoreOwner provides this,
            LocalOnBackPressedDispatcherOwner provides this
        )
    ) { composer, changed -> content(composer, changed) }
}

fun ComponentActivity.setContent(content: @Composable () -> Unit) = setContent { _: Composer, _: Int -> content() }

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // With no dispatcher owner this stub's handler does nothing; activity-compose's BackHandler
    // throws instead.
    val owner = LocalOnBackPressedDispatcherOwner.current ?: return
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            var action: () -> Unit = onBack

            override fun handleOnBackPressed() = action()
        }
    }
    callback.action = onBack
    callback.isEnabled = enabled
    DisposableEffect(owner) {
        owner.onBackPressedDispatcher.addCallback(owner, callback)
        onDispose { callback.remove() }
    }
}
