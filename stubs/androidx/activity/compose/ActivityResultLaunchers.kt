/*
 * Stand-in for activity-compose's rememberLauncherForActivityResult: a launcher kept by the
 * composition whose answers go to the latest callback. A request the contract answers at once is
 * answered on the main looper; any other goes to the activity, which asks the system.
 */
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O>(
    private val contract: ActivityResultContract<I, O>,
    private val context: Context,
    var onResult: (O) -> Unit
) : ActivityResultLauncher<I>() {
    private var registered = true

    override fun launch(input: I) {
        val now = contract.synchronousResult(context, input)
        val activity = activity()
        // With no ComponentActivity found, this stub posts the cancelled answer built from empty
        // grant results, whereas the real launcher fails at composition when no result registry
        // owner is provided.
        if (now != null || activity == null) {
            val answer = now ?: contract.parseResult(contract.permissions(input), IntArray(0))
            Handler(Looper.getMainLooper()).post { if (registered) onResult(answer) }
            return
        }
        activity.requestPermissions(contract.permissions(input)) { permissions, grantResults ->
            if (registered) onResult(contract.parseResult(permissions, grantResults))
        }
    }

    private fun activity(): ComponentActivity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * This stub only silences later answers, while CameraX's real launcher throws
     * UnsupportedOperationException from unregister.
     */
    override fun unregister() {
        registered = false
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ManagedActivityResultLauncher<I, O> {
    val context = LocalContext.current
    val launcher = remember { ManagedActivityResultLauncher(contract, context, onResult) }
    launcher.onResult = onResult
    return launcher
}
